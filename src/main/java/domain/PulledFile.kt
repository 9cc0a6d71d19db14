package domain

/** A document found under a chosen folder; [protectedPath] receives its SHA-256 hash. */
data class PulledFile(
    val uri: String,
    val path: String,
    val name: String,
    val size: Long,
    val date: String,
    val type: String?,
    val folderUri: String?
) {
    /**
     * Not a constructor property, so equals, hashCode and copy leave it out.
     */
    var protectedPath: String? = null
}
