/*
 * Implements the provider on an Android Context by passing each call to its string resources;
 * getString and format behave identically.
 */
package strings;

import android.content.Context;

/** Reads the strings from the context's resources. */
public final class StringProviderImpl implements StringProvider {
    public final Context context;

    public StringProviderImpl(Context context) {
        this.context = context;
    }

    @Override
    public String getString(int resId, Object... formatArgs) {
        return context.getString(resId, formatArgs);
    }

    @Override
    public String get(int resId) {
        return context.getString(resId);
    }

    @Override
    public String format(int resId, Object... formatArgs) {
        return context.getString(resId, formatArgs);
    }

    @Override
    public String getQuantityString(int resId, int quantity) {
        // The quantity is passed twice, once to pick the plural form and once as the only format
        // argument, so "%d files" with 3 reads "3 files".
        return context.getResources().getQuantityString(resId, quantity, quantity);
    }
}
