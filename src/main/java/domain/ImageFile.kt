package domain

import java.io.File

/** A photo read from MediaStore; [file] is set once its path is found on disk. */
data class ImageFile(
    val id: Long,
    val name: String,
    val size: Long,
    val path: String,
    val dateTaken: String,
    val uri: String
) {
    /**
     * This field is declared outside the constructor, so equals, hashCode, copy and toString
     * ignore it.
     */
    var file: File? = null
}
