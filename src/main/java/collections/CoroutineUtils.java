package collections;

import kotlin.collections.CollectionsKt;

/** The index check of the Kotlin standard library's indexed loops. */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    public static void throwIndexOverflow() {
        // Always throws ArithmeticException; it is called when an index would pass Int.MAX_VALUE.
        CollectionsKt.throwIndexOverflow();
    }
}
