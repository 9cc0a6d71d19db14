package run

import android.app.Application
import app.backup.model.BackupStatus
import app.backup.model.FileEntity
import app.backup.model.ImageEntity
import app.data.repo.LocalStore
import app.data.repo.markImage
import app.data.repo.markItem
import app.di.ComponentProvider
import backup.model.FileModel
import backup.model.ProtectionMode
import backup.model.SavedImage
import com.norravex.database.AppDatabase
import di.AppComponent
import preferences.AppPreferences
import java.lang.reflect.Proxy

/** The Application of the worker tests: it hands out the component the test puts here. */
class RunApplication : Application(), ComponentProvider {
    override fun getAppComponent(): AppComponent = component

    companion object {
        lateinit var component: AppComponent
    }
}

/** An implementation of [T] whose methods answer through [answer] (name, arguments). */
inline fun <reified T> answering(crossinline answer: (String, Array<Any?>) -> Any?): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        answer(method.name, args ?: emptyArray())
    } as T

/** The preferences the run reads, in memory (SharedAppPreferences waits for AppUtils). */
class RunPreferences(private val authToken: String) : AppPreferences by answering({ name, _ -> throw UnsupportedOperationException(name) }) {
    @Volatile private var workId: String? = null

    override fun getBackupUuid(): String? = workId
    override fun setBackupUuid(str: String?) { workId = str }
    override fun hasValidBackupUuid() = workId != null
    override fun isImagesUserChose() = true
    override fun getUserPassword(): String? = null
    override fun getAuthToken() = authToken
    override fun getUserName() = "ann"
}

/**
 * The run's rows on the app's Room tables, read as LocalStoreImpl reads them and marked as it
 * marks them (LocalStoreImpl waits for AppUtils); only the calls of the run.
 */
class RunStore(private val database: AppDatabase) : LocalStore by answering({ name, _ -> throw UnsupportedOperationException(name) }) {
    override suspend fun getPendingFiles() = database.fileDao().getFilesByStatus(*PENDING).map {
        (it as FileEntity).run { FileModel(path, name, size, uri, dateModified, ProtectionMode.valueOf(backupStatus.name), sha256, topFolderUri) }
    }

    override suspend fun getPendingImages() = database.imageDao().getFilesByStatus(*PENDING).map {
        (it as ImageEntity).run { SavedImage(imageId, name, size, path, date, ProtectionMode.valueOf(backupStatus.name), sha256, uri) }
    }

    override suspend fun getRecentEntries(): List<SavedImage> = getPendingImages()

    override suspend fun getCount() = getPendingFiles().size

    override suspend fun setLastKey(path: String) = database.fileDao().updateBackupStatus(path, BackupStatus.NOT_SUPPORTED)

    override suspend fun updateItem(uri: String, mode: ProtectionMode) = database.markItem(uri, mode)

    override suspend fun saveItem(fileId: String, mode: ProtectionMode) = database.markImage(fileId, mode)

    private companion object {
        val PENDING = arrayOf(BackupStatus.NOT_PROTECTED, BackupStatus.FAILED)
    }
}
