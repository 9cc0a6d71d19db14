package events

/** What the workers and the settings sheet tell the screens through the [EventBus]. */
enum class BackupEvent {
    /** A backup run ended, or the user asked to stop it. */
    STOP_BACKUP,

    /** A rescan of the server copy ended. */
    RESCAN_FINISHED,

    /** The local files should be counted again. */
    ENUMERATE,
}

/** The rescan worker's name for [BackupEvent]. */
typealias EventType = BackupEvent
