/*
 * Appends four strings in order to the given builder, adding nothing between them; null parts are
 * written as "null".
 */
package textutil;

public final class AppendHelper {
    private AppendHelper() {
    }

    /** Appends the four parts in order. */
    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }
}
