package bus

/** App-wide events between the backup run and the screens. */
enum class BusEvent {
    /** The backup run ended, or the settings sheet or a rescan asks the running backup to stop. */
    STOP_BACKUP,

    /** A rescan of the server copy ended (RescanWorker; the backup settings sheet waits for it). */
    RESCAN_FINISHED,

    /** The local files should be counted again (after a rescan). */
    ENUMERATE,
}
