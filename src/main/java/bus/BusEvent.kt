package bus

/** App-wide events between the backup run and the screens. */
enum class BusEvent {
    /** The backup run ended. */
    STOP_BACKUP,
}
