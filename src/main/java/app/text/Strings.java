package app.text;

import kotlin.text.StringsKt;

/** String search of the Kotlin standard library; the last int marks the arguments left at their defaults. */
public final class Strings {
    private Strings() {
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase, int defaults) {
        // When defaults has the 2 bit set, ignoreCase counts as false.
        return StringsKt.contains(text, other, (defaults & 2) == 0 && ignoreCase);
    }
}
