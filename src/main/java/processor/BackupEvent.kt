package processor

/** What a backup pass reports about each item, for the run's statistics. */
sealed class BackupEvent {
    /** An item is protected (uploaded now or already held by the server). */
    data class Found(val size: Long) : BackupEvent()

    /** An item's data was uploaded. */
    data class Uploaded(val size: Long) : BackupEvent()

    /** An item could not be backed up this time. */
    data class Skipped(val path: String, val size: Long) : BackupEvent()
}
