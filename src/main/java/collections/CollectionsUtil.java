/*
 * Passes all eight arguments, the default mask included, unchanged to
 * helpers.CollectionUtils.joinToString and returns its string, so the mask keeps its meaning
 * there.
 */
package collections;

import helpers.CollectionUtils;

import kotlin.jvm.functions.Function1;

/** ChannelFlow's name for helpers.CollectionUtils.joinToString (with its default-argument mask). */
public final class CollectionsUtil {

    public static <T> String joinToString(Iterable<? extends T> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated, Function1<? super T, ? extends CharSequence> transform,
            int mask) {
        return CollectionUtils.joinToString(items, separator, prefix, postfix, limit, truncated, transform, mask);
    }
}
