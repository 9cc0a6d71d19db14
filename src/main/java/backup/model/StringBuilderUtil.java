package backup.model;

/**
 * Used by toString methods to add the last field value and the closing parenthesis.
 */
public final class StringBuilderUtil {
    /**
     * Appends the string and then the char to the builder and returns the builder's contents.
     */
    public static String appendWithSeparator(StringBuilder builder, String other, char separator) {
        builder.append(other);
        builder.append(separator);
        return builder.toString();
    }
}
