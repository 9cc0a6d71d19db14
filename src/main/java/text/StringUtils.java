package text;

import java.util.List;

import kotlin.text.StringsKt;

/** String helpers of the Kotlin standard library; the last int marks the arguments left at their defaults. */
public final class StringUtils {
    private StringUtils() {
    }

    public static List<String> split(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int defaults) {
        // Bit 2 forces ignoreCase to false, and bit 4 forces limit to 0, meaning no limit. With
        // defaults 6, the split is case sensitive and unlimited.
        return StringsKt.split(text, delimiters, (defaults & 2) == 0 && ignoreCase, (defaults & 4) != 0 ? 0 : limit);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase, int defaults) {
        return StringsKt.startsWith(text, prefix, (defaults & 2) == 0 && ignoreCase);
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
