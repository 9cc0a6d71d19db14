/*
 * Static checks and helpers. Each parameter check delegates to checkNotNullParameter and each
 * expression check to checkNotNullExpressionValue, so each family throws with one message format.
 * The remaining methods give null-tolerant equality, the lateinit failure, string joining and int
 * comparison.
 */
package app.util2;

import kotlin.UninitializedPropertyAccessException;

/**
 * The null checks and small helpers that compiled Kotlin calls, under the names that the Java
 * files use. The checks throw the same exceptions as kotlin.jvm.internal.Intrinsics.
 */
public final class Preconditions {
    private Preconditions() {
    }

    /**
     * Non-null values pass with no effect. A null with name "id" throws NullPointerException with
     * "Parameter specified as non-null is null: id".
     */
    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkParameterNotNull(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void requireNonNullParameter(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    /**
     * Despite its name, this uses the parameter message, not the expression message.
     */
    public static void requireNotNull(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullExpression(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkValueNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void requireNonNullValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    /**
     * Uses the expression message, so a null named "x" gives "x must not be null".
     */
    public static void checkNotNull(Object value, String name) {
        checkNotNullExpressionValue(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal. Otherwise the first argument's equals decides, so the order of the
        // arguments matters if equals is not symmetric.
        return first == null ? second == null : first.equals(second);
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        // Always throws; the name "binding" gives "lateinit property binding has not been
        // initialized".
        throw new UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }

    public static void throwUninitialized(String name) {
        throwUninitializedPropertyAccessException(name);
    }

    public static String stringPlus(String prefix, Object value) {
        // Concatenation turns a null into "null", so stringPlus("id=", null) gives "id=null"; a
        // null prefix becomes "null" as well.
        return prefix + value;
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    public static int compare(int first, int second) {
        // Returns a negative, zero or positive result, without the overflow that subtracting the
        // two values could cause.
        return Integer.compare(first, second);
    }
}
