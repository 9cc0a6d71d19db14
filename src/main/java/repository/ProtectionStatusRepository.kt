package repository

/** The local protection flags, checked against what the server still holds. */
interface ProtectionStatusRepository {
    /** Sets protected images and files whose local paths are not in [allBackedUpPaths] to not protected. */
    suspend fun updateProtectionFlags(allBackedUpPaths: Set<String>)
}
