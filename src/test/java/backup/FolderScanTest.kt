/*
 * Runs the folder scan twice over a registered folder. Between the scans, one file is marked
 * protected, one is rewritten and one is deleted. The test then checks which database rows
 * survive, their status, size and hash, and how many scan events report a change.
 */
package backup

import androidx.room.Room
import app.backup.event.ImagesPullEvent
import app.backup.model.BackupStatus
import app.data.repo.LocalStoreImpl
import app.logging.BackupLogFile
import app.logging.CompositeLogger
import app.logging.FileLogger
import app.logging.LogcatLogger
import com.norravex.database.AppDatabase
import filemanager.FilesPullManagerImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import logging.RunLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.FolderDocumentsProvider
import java.io.File

/** The folder scan against the stand-in documents provider: what a second scan keeps, redoes and drops. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FolderScanTest {
    @get:Rule
    val storage = TemporaryFolder()

    @Test
    fun rescanKeepsProtectedFilesRehashesChangedOnesAndDropsVanishedOnes() = runBlocking(Dispatchers.IO) {
        val docs = storage.newFolder("Docs")
        // The three files have sizes 10, 20 and 30 bytes, so each row can be told apart.
        val kept = File(docs, "kept.txt").apply { writeBytes(ByteArray(10)) }
        val changed = File(docs, "changed.txt").apply { writeBytes(ByteArray(20)) }
        val vanished = File(docs, "vanished.txt").apply { writeBytes(ByteArray(30)) }
        FolderDocumentsProvider.register(storage.root)
        val context = RuntimeEnvironment.getApplication()
        val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        val console = LogcatLogger()
        val logger = RunLogger(CompositeLogger(console, FileLogger(console, BackupLogFile(context))))
        val store = LocalStoreImpl(database, context)
        val scan = FilesPullManagerImpl(Dispatchers.IO, store, logger, context)
        // Saving the tree URI as a tag is what makes the scan visit Docs.
        store.saveTag(FolderDocumentsProvider.treeUri("Docs").toString(), "Docs")

        // The first scan emits one ImageChecked per file: 3.
        assertEquals(3, scan.pull().toList().filterIsInstance<ImagesPullEvent.ImageChecked>().size)
        val first = database.fileDao().getAllFiles().associateBy { it.name }
        database.fileDao().updateBackupStatus(first.getValue("kept.txt").path, BackupStatus.PROTECTED)
        // changed.txt gets a new size (25), new content (all bytes 1) and a modification time one
        // minute later, so it differs from its stored row in every respect.
        changed.writeBytes(ByteArray(25) { 1 })
        changed.setLastModified(changed.lastModified() + 60_000)
        vanished.delete()

        val checked = scan.pull().toList().filterIsInstance<ImagesPullEvent.ImageChecked>()
        val rows = database.fileDao().getAllFiles().associateBy { it.name }
        // vanished.txt is deleted from disk, so its row is gone after the second scan.
        assertEquals(setOf("kept.txt", "changed.txt"), rows.keys)
        // Exactly one of the second scan's events has isChecked set.
        assertEquals(1, checked.count { it.isChecked })
        assertEquals(BackupStatus.PROTECTED, rows.getValue("kept.txt").backupStatus)
        // A changed file loses its protected status and gets its new size and a new hash. The
        // untouched file keeps PROTECTED.
        assertEquals(BackupStatus.NOT_PROTECTED, rows.getValue("changed.txt").backupStatus)
        assertEquals(25L, rows.getValue("changed.txt").size)
        assertNotEquals(first.getValue("changed.txt").sha256, rows.getValue("changed.txt").sha256)
        database.close()
    }
}
