package sequence

/**
 * A sequence that generates values on demand by using a [nextFunction] to calculate the next value
 * based on the previous one, starting with the value provided by [seed] function.
 * The sequence is potentially infinite.
 *
 * @param seed A function which provides the first value of the sequence.
 * @param nextFunction A function which calculates the next value based on the previous one.
 */
class GeneratorSequence<T : Any>(
    private val seed: () -> T?,
    private val nextFunction: (T) -> T?,
) : Sequence<T> {
    /**
     * Each iterator calls seed again, so the sequence can be iterated more than once.
     */
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        private var nextItem: T? = null
        // Default state: not computed yet
        private var computeRequired = -2

        private fun calcNext() {
            nextItem = if (computeRequired == -2) {
                seed()
            } else {
                // nextItem is non-null here because -1 is set only after a non-null item was
                // returned.
                nextFunction(nextItem!!)
            }
            if (nextItem == null) {
                // 0 - end of iteration
                computeRequired = 0
            } else {
                // 1 - next element ready
                computeRequired = 1
            }
        }

        override fun hasNext(): Boolean {
            // Repeated hasNext calls compute at most once until next() consumes the value.
            if (computeRequired < 0) calcNext()
            return computeRequired == 1
        }

        override fun next(): T {
            if (computeRequired < 0) calcNext()
            if (computeRequired == 0) throw NoSuchElementException()
            val answer = nextItem as T
            // No value ready, compute on request
            computeRequired = -1
            return answer
        }
    }

}
