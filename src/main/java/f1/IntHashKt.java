package f1;

public final class IntHashKt {
    private IntHashKt() {
    }

    /** Folds an int into a running hash: (hash + value) * prime. */
    public static int combine(int value, int hash, int prime) {
        // With value 3, hash 1 and prime 31, the result is 124. Overflow wraps silently.
        return (hash + Integer.hashCode(value)) * prime;
    }
}
