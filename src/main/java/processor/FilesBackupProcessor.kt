package processor

import kotlinx.coroutines.flow.Flow

/** Backs up the pending files of the chosen folders. */
interface FilesBackupProcessor {
    /**
     * Each item is reported as Found, Uploaded or Skipped.
     */
    fun process(): Flow<BackupEvent>
}
