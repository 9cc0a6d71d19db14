package extensions;

import kotlin.jvm.functions.Function1;

/**
 * Null-safe calls for Java code.
 */
public final class Nullables {
    private Nullables() {
    }

    /** Applies block to value when it is not null (Kotlin's value?.let(block)); otherwise null. */
    public static <T, R> R ifNotNull(T value, Function1<? super T, ? extends R> block) {
        // A non-null value whose block returns null also yields null.
        return value == null ? null : block.invoke(value);
    }
}
