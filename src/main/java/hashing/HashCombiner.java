package hashing;

public final class HashCombiner {
    private HashCombiner() {
    }

    /** Folds a string into a running hash: (hash + value.hashCode()) * prime. */
    public static int combine(String value, int hash, int prime) {
        // A null value throws; the int product wraps on overflow.
        return (hash + value.hashCode()) * prime;
    }
}
