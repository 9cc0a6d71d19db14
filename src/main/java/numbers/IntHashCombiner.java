package numbers;

public final class IntHashCombiner {
    private IntHashCombiner() {
    }

    /** Folds an int into a running hash: (hash + value) * prime. */
    public static int combine(int value, int hash, int prime) {
        // Integer.hashCode(value) is the value itself and overflow wraps. For example, combine(3,
        // 1, 31) = (1 + 3) * 31 = 124.
        return (hash + Integer.hashCode(value)) * prime;
    }
}
