/*
 * Reads app strings by resource id, with optional format arguments and plural forms.
 */
package strings;

/** Reads the app's strings. */
public interface StringProvider {
    String getString(int resId, Object... formatArgs);

    String get(int resId);

    String format(int resId, Object... formatArgs);

    String getQuantityString(int resId, int quantity);
}
