/*
 * Checks how FoldersUseCase.saveDirectory treats nested folders. Each call stores a folder only if
 * it is not inside one already stored. A parent replaces stored children, and the callback counts
 * the folders that were refused.
 */
package backup

import androidx.room.Room
import app.backup.usecase.FoldersUseCase
import app.data.repo.LocalStoreImpl
import com.norravex.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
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
    /**
     * JUnit creates a new instance for each test, so every test gets its own empty in-memory
     * database and a skip count of 0.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val useCase = FoldersUseCase(LocalStoreImpl(database, context))
    private var skipped = 0

    /** Chooses the folder at this path, named by its path, as the folder picker's result does. */
    private suspend fun choose(path: String) =
        useCase.saveDirectory(FolderDocumentsProvider.treeUri(path).toString(), path) { skipped++ }

    /**
     * The names are sorted, so the assertions do not depend on insertion order.
     */
    private fun stored() = database.folderDao().getAllFolders().map { it.folderName }.sorted()

    @After
    fun closeDatabase() = database.close()

    @Test
    fun nestedFoldersAreStoredOnceUnderTheirTopFolder() = runBlocking(Dispatchers.IO) {
        // Docs/Work is stored; Docs then replaces it; Docs/Work/2024 lies under Docs and is
        // skipped (skipped = 1); Pictures is added.
        choose("Docs/Work")
        choose("Docs")
        choose("Docs/Work/2024")
        choose("Pictures")

        assertEquals(listOf("Docs", "Pictures"), stored())
        assertEquals(1, skipped)
    }

    @Test
    fun foldersThatShareOnlyLaterNamesAreAllKept() = runBlocking(Dispatchers.IO) {
        // No path starts with another. Sharing the later names Work and 2024 does not make one
        // folder a parent of another, so all three are stored and none is skipped.
        choose("Mail/Work/2024")
        choose("Docs/Work")
        choose("Notes/Work/2024/May")

        assertEquals(listOf("Docs/Work", "Mail/Work/2024", "Notes/Work/2024/May"), stored())
        assertEquals(0, skipped)
    }
}
