package backup

import androidx.room.Room
import app.backup.usecase.FoldersUseCase
import app.data.repo.LocalStoreImpl
import com.norravex.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.FolderDocumentsProvider

/** Choosing folders: one inside a chosen folder is not added; a parent takes the place of its children. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FoldersUseCaseTest {

    @Test
    fun nestedFoldersAreStoredOnceUnderTheirTopFolder() = runBlocking(Dispatchers.IO) {
        val context = RuntimeEnvironment.getApplication()
        val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        val useCase = FoldersUseCase(LocalStoreImpl(database, context))
        var skipped = 0
        suspend fun choose(path: String) =
            useCase.saveDirectory(FolderDocumentsProvider.treeUri(path).toString(), path.substringAfterLast('/')) { skipped++ }

        choose("Docs/Work")
        choose("Docs")
        choose("Docs/Work/2024")
        choose("Pictures")

        val stored = database.folderDao().getAllFolders().map { it.folderName }
        assertEquals(listOf("Docs", "Pictures"), stored.sorted())
        assertEquals(1, skipped)
        database.close()
    }

    @Test
    fun foldersThatShareOnlyLaterNamesAreAllKept() = runBlocking(Dispatchers.IO) {
        val context = RuntimeEnvironment.getApplication()
        val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        val useCase = FoldersUseCase(LocalStoreImpl(database, context))
        var skipped = 0
        suspend fun choose(path: String) =
            useCase.saveDirectory(FolderDocumentsProvider.treeUri(path).toString(), path) { skipped++ }

        choose("Mail/Work/2024")
        choose("Docs/Work")
        choose("Notes/Work/2024/May")

        val stored = database.folderDao().getAllFolders().map { it.folderName }
        assertEquals(listOf("Docs/Work", "Mail/Work/2024", "Notes/Work/2024/May"), stored.sorted())
        assertEquals(0, skipped)
        database.close()
    }
}
