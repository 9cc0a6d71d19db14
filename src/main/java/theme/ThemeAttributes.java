package theme;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

/**
 * Theme attribute lookups, as Material's MaterialAttributes and MaterialColors.
 */
public final class ThemeAttributes {

    // The attribute's value in the context's theme, or null when the theme does not set it.
    public static TypedValue resolveTypedValue(Context context, int attr) {
        // Callers must check for null before reading the result's type or data.
        return MaterialAttributes.resolve(context, attr);
    }

    // The colour the attribute names; throws when the theme does not set it.
    public static int resolveColorAttr(Context context, int attr, String errorMessageComponent) {
        // errorMessageComponent names the caller in the message of the exception this throws.
        return MaterialColors.getColor(context, attr, errorMessageComponent);
    }
}
