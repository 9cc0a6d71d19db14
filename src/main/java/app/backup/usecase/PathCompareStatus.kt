package app.backup.usecase

/**
 * How a chosen folder's path stands to a newly picked one. The order gives the numbers the
 * segment matchers of CoroutineUtilsKt return: 1 when the chosen folder lies below the new one,
 * 2 when the new one lies below the chosen folder, 4 when they part.
 */
enum class PathCompareStatus {
    /**
     * The ordinals are the matcher numbers, so reordering or inserting an entry changes their
     * meaning.
     */
    INVALID,
    DAUGHTER,
    NO_MATCH,
    COMPLETE_MATCH,
    COLLIDE
}
