package serialsupport

/**
 * A descriptor that keeps the set of its element names.
 */
interface SerialNamesProvider {
    /**
     * The names are returned as a set, so duplicate element names count once.
     */
    fun getElementNames(): Set<String>
}
