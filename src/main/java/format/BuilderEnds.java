package format;

public final class BuilderEnds {
    private BuilderEnds() {
    }

    /** Appends the number and the closing text and returns the whole string. */
    public static String withInt(StringBuilder builder, int value, String end) {
        // This appends to the caller's builder, so the builder keeps the added text.
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
