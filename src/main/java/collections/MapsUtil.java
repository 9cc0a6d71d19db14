package collections;

import java.util.Map;

import kotlin.collections.MapsKt;

/** Map helpers of the upload code, on the Kotlin standard library. */
public final class MapsUtil {
    private MapsUtil() {
    }

    /** A copy of the map that keeps its order. */
    public static <K, V> Map<K, V> toMap(Map<? extends K, ? extends V> map) {
        // An empty or one-entry map comes back read-only, so don't cast the result to a mutable
        // map.
        return MapsKt.toMap(map);
    }
}
