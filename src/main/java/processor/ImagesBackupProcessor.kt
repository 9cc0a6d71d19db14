package processor

import kotlinx.coroutines.flow.Flow

/** Backs up the pending photos. */
interface ImagesBackupProcessor {
    /**
     * Same event types as the files processor, but for photos.
     */
    fun process(): Flow<BackupEvent>
}
