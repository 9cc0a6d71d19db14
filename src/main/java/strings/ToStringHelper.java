/*
 * Static helper that appends four strings to a builder in order; StringBuilder writes a null part
 * as the text "null".
 */
package strings;

public final class ToStringHelper {
    private ToStringHelper() {
    }

    /** Appends the four parts in order. */
    public static void appendParts(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }
}
