/*
 * Implements LocalStore over the folder, file and image DAOs of one AppDatabase, converting
 * entities to models at the bottom of the file by matching enum names. Two status sets drive the
 * backup: PENDING selects what a run still sends, DONE what progress counts as processed.
 * backupStateFlow reruns progress whenever the images or files table changes.
 */
package app.data.repo

import android.content.Context
import androidx.room.CoroutinesRoom
import app.backup.model.BackupStatus
import app.backup.model.FileEntity
import app.backup.model.FolderEntity
import app.backup.model.ImageEntity
import app.measurement.AppUtils
import backup.model.FileModel
import backup.model.FolderInfo
import backup.model.ProtectionMode
import backup.model.SavedImage
import com.norravex.database.AppDatabase
import domain.PulledFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import model.ProgressInfo
import java.util.concurrent.Callable

/** [LocalStore] on the app's Room database. */
class LocalStoreImpl(
    private val database: AppDatabase,
    private val context: Context
) : LocalStore {

    override suspend fun getAllTags(): List<FolderInfo> =
        database.folderDao().getAllFolders().map { it.toFolderInfo() }

    override fun getDirectories(): Flow<List<FolderInfo>> =
        database.folderDao().observeFolders()
            .onEach { folders ->
                val unmeasured = folders.filter { it.fileCount < 0 }
                // A fileCount below zero marks a folder not yet measured; updateFolderSizes runs
                // before the map below, which still maps the entities of this emission as they
                // were read.
                if (unmeasured.isNotEmpty()) {
                    AppUtils.updateFolderSizes(context, database.folderDao(), unmeasured)
                }
            }
            .map { folders -> folders.map { it.toFolderInfo() } }

    /**
     * A null count is reported as 0.
     */
    override fun observeFolders(): Flow<Int> =
        database.folderDao().observeFolderCount().map { it ?: 0 }

    override suspend fun countFolders(): Int = database.folderDao().countFolders()

    override suspend fun saveTag(uri: String, name: String) {
        database.folderDao().insertEntries(arrayOf(FolderEntity(uri, name)))
    }

    override suspend fun removeTag(uri: String) {
        database.folderDao().deleteFolderByUri(uri)
    }

    override suspend fun getAllItems(): List<FileModel> =
        database.fileDao().getAllFiles().map { it.toFileModel() }

    override suspend fun insertItem(file: PulledFile) {
        database.fileDao().insertEntries(arrayOf(file.toFileEntity()))
    }

    /**
     * Same write as insertItem: toFileEntity always sets NOT_PROTECTED, so a replaced file is
     * pending again.
     */
    override suspend fun replaceItem(file: PulledFile) {
        database.fileDao().insertEntries(arrayOf(file.toFileEntity()))
    }

    override suspend fun removeItem(uri: String) {
        database.fileDao().deleteByUri(uri)
    }

    override suspend fun clearAll() {
        database.fileDao().deleteAll()
    }

    override suspend fun getAllImages(): List<SavedImage> =
        database.imageDao().getAllFiles().map { it.toSavedImage() }

    override suspend fun addImage(image: SavedImage) {
        database.imageDao().insertEntries(arrayOf(image.toImageEntity()))
    }

    /**
     * Unlike files, a replaced photo keeps the status it carries in the SavedImage.
     */
    override suspend fun replaceImage(image: SavedImage) {
        database.imageDao().insertEntries(arrayOf(image.toImageEntity()))
    }

    override suspend fun removeImage(image: SavedImage) {
        database.imageDao().deleteEntries(arrayOf(image.toImageEntity()))
    }

    override suspend fun clearImages() {
        database.imageDao().deleteAll()
    }

    /**
     * Room runs progress outside a transaction each time the images or files table is invalidated,
     * so the counts follow every write.
     */
    override fun backupStateFlow(): Flow<ProgressInfo> =
        CoroutinesRoom.createFlow(database, false, arrayOf("images", "files"), Callable { progress() })

    override suspend fun getRecentEntries(): List<SavedImage> = getPendingImages()

    /**
     * Loads every pending row only to count them.
     */
    override suspend fun getCount(): Int = getPendingFiles().size

    override suspend fun markUnsupported(path: String) {
        database.fileDao().updateBackupStatus(path, BackupStatus.NOT_SUPPORTED)
    }

    /**
     * FAILED is pending, so a run retries items that failed before; the cast narrows the DAO's
     * rows to FileEntity.
     */
    override suspend fun getPendingFiles(): List<FileModel> =
        database.fileDao().getFilesByStatus(*PENDING).map { (it as FileEntity).toFileModel() }

    override suspend fun getPendingImages(): List<SavedImage> =
        database.imageDao().getFilesByStatus(*PENDING).map { (it as ImageEntity).toSavedImage() }

    override suspend fun updateItem(uri: String, mode: ProtectionMode) {
        // The uri is first looked up among files; if no file has it, the same string is used as
        // the photo key for saveItem.
        val file = database.fileDao().getFileByUri(uri)
        if (file != null) {
            // valueOf by name throws IllegalArgumentException if BackupStatus has no constant
            // named like the ProtectionMode.
            database.fileDao().updateBackupStatus(file.path, BackupStatus.valueOf(mode.name))
        } else {
            saveItem(uri, mode)
        }
    }

    override suspend fun saveItem(fileId: String, mode: ProtectionMode) {
        database.imageDao().updateBackupStatus(fileId, BackupStatus.valueOf(mode.name))
    }

    /**
     * Example: 6 files (3 PROTECTED, 1 FAILED, 2 NOT_PROTECTED) and 4 photos (2 PROTECTED, 2
     * NOT_PROTECTED) give total 10, processed 4 + 2 = 6, completed 6 of expected 10; the byte and
     * count fields for each side cover PROTECTED rows only.
     */
    private fun progress(): ProgressInfo {
        val files = database.fileDao()
        val images = database.imageDao()
        // Both tables are fully loaded just to count rows.
        val total = (files.getAllFiles().size + images.getAllFiles().size).toLong()
        val processed = (files.getFilesByStatus(*DONE).size + images.getFilesByStatus(*DONE).size).toLong()
        val processedBytes = (files.sumSizeByStatus(*DONE) ?: 0L) + (images.sumSizeByStatus(*DONE) ?: 0L)
        return ProgressInfo(
            processed = processed,
            processedBytes = processedBytes,
            total = total,
            imageBytes = images.sumSizeByStatus(BackupStatus.PROTECTED) ?: 0L,
            fileBytes = files.sumSizeByStatus(BackupStatus.PROTECTED) ?: 0L,
            imageCount = images.countByStatus(BackupStatus.PROTECTED) ?: 0,
            fileCount = files.countByStatus(BackupStatus.PROTECTED) ?: 0,
            completed = processed.toInt(),
            expected = total.toInt()
        )
    }

    /**
     * FAILED sits in both sets, so a failed item counts as processed in progress and is still
     * picked up by the next run.
     */
    private companion object {
        /** Statuses the backup run still has to work on. */
        val PENDING = arrayOf(BackupStatus.NOT_PROTECTED, BackupStatus.FAILED)

        /** Statuses the backup run is done with. */
        val DONE = arrayOf(BackupStatus.PROTECTED, BackupStatus.FAILED, BackupStatus.NOT_SUPPORTED)
    }
}

/**
 * The last two FolderInfo values are the same for every folder.
 */
private fun FolderEntity.toFolderInfo() = FolderInfo(count, folderName, uri, size, fileCount, 0L, 0x20)

private fun FileEntity.toFileModel() =
    FileModel(path, name, size, uri, dateModified, ProtectionMode.valueOf(backupStatus.name), sha256, topFolderUri)

private fun ImageEntity.toSavedImage() =
    SavedImage(imageId, name, size, path, date, ProtectionMode.valueOf(backupStatus.name), sha256, uri)

private fun SavedImage.toImageEntity() =
    ImageEntity(path, id, name, size, date, BackupStatus.valueOf(backupStatus.name), sha256, uri)

/**
 * A null protectedPath is stored as an empty string.
 */
private fun PulledFile.toFileEntity() =
    FileEntity(uri, path, name, size, date, BackupStatus.NOT_PROTECTED, protectedPath ?: "", folderUri)
