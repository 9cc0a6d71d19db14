package b1;

public final class StringHashKt {
    private StringHashKt() {
    }

    /** Folds a string into a running hash: (hash + value.hashCode()) * prime. */
    public static int combine(String value, int hash, int prime) {
        // Wraps on int overflow; combine("a", 0, 31) = 97 * 31 = 3007.
        return (hash + value.hashCode()) * prime;
    }
}
