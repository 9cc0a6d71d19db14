package app.backup.event

/** What a scan of the folders or of the photos reports, in order. */
sealed class ImagesPullEvent {
    /** The number of items the scan will check. */
    class ImageCount(@JvmField val count: Int) : ImagesPullEvent()

    /** One item checked: its position, its size and whether it is already protected. */
    class ImageChecked(@JvmField val index: Int, @JvmField val size: Long, @JvmField val isChecked: Boolean) : ImagesPullEvent()

    object Finished : ImagesPullEvent()

    /** Nothing was found; the rows of the scanned kind were left or cleared. */
    object Cleared : ImagesPullEvent()

    object Failed : ImagesPullEvent()

    /**
     * NoFolders is the Cleared object itself, so no check can tell the two apart.
     */
    companion object {
        /** No folder is chosen: every file row was cleared, as for [Cleared]. */
        @JvmField
        val NoFolders: ImagesPullEvent = Cleared
    }
}
