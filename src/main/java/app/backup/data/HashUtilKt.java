package app.backup.data;

public final class HashUtilKt {
    /**
     * Folds a long into a running hash as (currentHash + Long.hashCode(value)) * prime. For
     * example, value 5, currentHash 0 and prime 31 give 155. The int arithmetic may wrap.
     */
    public static int hashLong(long value, int currentHash, int prime) {
        int longHash = Long.hashCode(value);
        int combined = currentHash + longHash;
        int result = combined * prime;
        return result;
    }

    /** Folds a long into a running hash: (hash + value hash) * prime. */
    public static int combine(long value, int currentHash, int prime) {
        return hashLong(value, currentHash, prime);
    }

}
