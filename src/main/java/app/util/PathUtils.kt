package app.util

/** Paths on the backup server, which are Windows paths (D:\BackupData\name). */
object PathUtils {
    /**
     * Either separator at the end of base is kept as is; D:\Data and a give D:\Data\a.
     */
    fun combine(base: String, name: String): String =
        if (base.endsWith("\\") || base.endsWith("/")) base + name else "$base\\$name"
}
