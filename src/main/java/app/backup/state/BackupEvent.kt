package app.backup.state

/** What happens to a backup run, as the backup screen shows it. */
sealed class BackupEvent {
    /**
     * The events without fields are objects with one instance each, so matching by is or by ==
     * gives the same answer.
     */
    object NoOpEvent : BackupEvent()

    object StartedEvent : BackupEvent()

    /** Backup progress: sizes in GB, [percent] done out of [progress]. */
    class ProgressEvent(
        @JvmField val fraction: Float,
        @JvmField val percent: Int,
        @JvmField val secondaryFraction: Float,
        @JvmField val progress: Int,
        @JvmField val imagesCount: Int,
        @JvmField val filesCount: Int,
        @JvmField val imagesSize: Float,
        @JvmField val filesSize: Float
    ) : BackupEvent()

    object CancelledEvent : BackupEvent()

    /** The run could not start; [failure] is the message shown. */
    class FailedEvent(@JvmField val failure: String) : BackupEvent()

    object CompletedEvent : BackupEvent()
}
