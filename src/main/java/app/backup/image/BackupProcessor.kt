package app.backup.image

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import processor.BackupEvent
import processor.ImagesBackupProcessor

/** What the photo pass emits: bytes of a photo now protected, or of a photo uploaded. */
sealed class BackupProgress {
    data class Transferred(val bytesCopied: Long) : BackupProgress()
    data class Uploaded(val size: Long) : BackupProgress()
}

/** The photo pass, seen by the worker as its events. */
interface BackupProcessor : ImagesBackupProcessor {
    fun backupImages(): Flow<BackupProgress>

    /**
     * Byte counts pass through unchanged. The when covers every BackupProgress subclass, so a new
     * kind fails to compile here until it is mapped.
     */
    override fun process(): Flow<BackupEvent> = backupImages().map {
        when (it) {
            is BackupProgress.Transferred -> BackupEvent.Found(it.bytesCopied)
            is BackupProgress.Uploaded -> BackupEvent.Uploaded(it.size)
        }
    }
}
