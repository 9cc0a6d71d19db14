/*
 * Static helper that appends four strings to a builder in sequence; null parts appear as the text
 * "null".
 */
package text;

public final class BuilderPairs {
    private BuilderPairs() {
    }

    /** Appends the four parts in order. */
    public static void append(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }
}
