package app.model

/** A row of the restore file list: the header, a folder or a file. */
sealed class ListItem {
    /** The header: the device and the folder shown (null or empty at the device's top). */
    data class FolderItem(@JvmField val deviceName: String, @JvmField val currentFolder: String?) : ListItem()

    /** A folder of the device; a tap opens it. */
    data class DeviceItem(@JvmField val name: String?) : ListItem()

    /** A backed-up file; a tap asks for its link. */
    data class FileItem(
        @JvmField val id: String?,
        @JvmField val name: String?,
        @JvmField val size: String?,
        @JvmField val date: String?,
        @JvmField val path: String?,
    ) : ListItem()
}
