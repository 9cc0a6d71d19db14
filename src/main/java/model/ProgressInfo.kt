package model

/** Backup progress read from the files and images tables. */
data class ProgressInfo(
    val processed: Long,
    val processedBytes: Long,
    val total: Long,
    val imageBytes: Long,
    val fileBytes: Long,
    val imageCount: Int,
    val fileCount: Int,
    val completed: Int,
    val expected: Int
)
