package hashing;

public final class HashCodes {
    private HashCodes() {
    }

    /** Folds a string into a running hash: (hash + value.hashCode()) * prime. */
    public static int combine(String value, int hash, int prime) {
        // A null value throws here, while accumulate allows null. With hash 1, "a" (97) and prime
        // 31: 3038.
        return (hash + value.hashCode()) * prime;
    }

    /** Folds a value that may be null into a running hash: (hash + hashCode or 0) * prime. */
    public static int accumulate(String value, int hash, int prime) {
        return (hash + (value == null ? 0 : value.hashCode())) * prime;
    }
}
