package collections;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Collection helpers of the Kotlin standard library, under the names the Java files call. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> T lastOrNull(List<? extends T> list) {
        // Returns null for an empty list.
        return CollectionsKt.lastOrNull(list);
    }

    public static <T> List<T> toMutableList(Collection<? extends T> collection) {
        // Always a new list; changes to it don't reach the source.
        return CollectionsKt.toMutableList(collection);
    }

    public static <T> T first(Iterable<? extends T> iterable) {
        // Throws NoSuchElementException when the iterable is empty.
        return CollectionsKt.first(iterable);
    }
}
