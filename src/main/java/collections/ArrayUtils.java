package collections;

import java.util.List;

import kotlin.collections.ArraysKt;

/** Array helpers of the Kotlin standard library, under the names the Java files call. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static <T> List<T> asList(T[] array) {
        // The list is a view over the array, so a write to either shows in the other.
        return ArraysKt.asList(array);
    }
}
