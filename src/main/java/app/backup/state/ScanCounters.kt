package app.backup.state

/** Running totals of one side of the scan, files or photos. */
class ScanCounters(
    @JvmField var count: Int = 0,
    @JvmField var checkedCount: Int = 0,
    @JvmField var checkedBytes: Long = 0L,
    @JvmField var uncheckedBytes: Long = 0L,
    @JvmField var finished: Boolean = false,
    @JvmField var active: Boolean = false
)
