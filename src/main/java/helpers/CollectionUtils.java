package helpers;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Collection helpers of kotlin.collections.CollectionsKt. joinToString takes the default-argument
 * mask: each set bit (1 separator, 2 prefix, 4 postfix, 8 limit, 16 truncated, 32 transform)
 * takes that default.
 */
public final class CollectionUtils {

    public static <T> String joinToString(Iterable<? extends T> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated, Function1<? super T, ? extends CharSequence> transform,
            int mask) {
        // A set bit wins over the passed argument: with bit 1 set, the join uses ", " whatever
        // separator holds. A limit of -1 means no limit; a null transform uses each item's
        // toString.
        return CollectionsKt.joinToString(items,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                (mask & 8) != 0 ? -1 : limit,
                (mask & 16) != 0 ? "..." : truncated,
                (mask & 32) != 0 ? null : transform);
    }

    public static <T> List<T> toList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }
}
