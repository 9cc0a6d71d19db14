package repository

/** The app's stored images, folders and files. */
interface CacheRepository {
    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend fun clearCache()
}
