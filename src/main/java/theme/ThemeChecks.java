package theme;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import backupandroid.trustboxbackup.com.R;

import com.google.android.material.internal.ThemeEnforcement;

/**
 * Theme checks Material components run before reading their attributes, as ThemeEnforcement.
 */
public final class ThemeChecks {

    // Requires an AppCompat theme, and a Material one when the style sets enforceMaterialTheme.
    public static void checkCompatibleTheme(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        android.content.res.TypedArray a =
                context.obtainStyledAttributes(set, R.styleable.ThemeEnforcement, defStyleAttr, defStyleRes);
        boolean enforceMaterialTheme = a.getBoolean(R.styleable.ThemeEnforcement_enforceMaterialTheme, false);
        // The flag has already been copied out, so the array is recycled before the theme lookups
        // and must not be read after this.
        a.recycle();
        if (enforceMaterialTheme) {
            TypedValue isMaterialTheme = new TypedValue();
            boolean resolved = context.getTheme().resolveAttribute(R.attr.isMaterialTheme, isMaterialTheme, true);
            // The decision goes to checkMaterialTheme only when isMaterialTheme is missing or set
            // to boolean false.
            if (!resolved || (isMaterialTheme.type == TypedValue.TYPE_INT_BOOLEAN && isMaterialTheme.data == 0)) {
                ThemeEnforcement.checkMaterialTheme(context);
            }
        }
        // The AppCompat check runs on every call, after the Material check.
        ThemeEnforcement.checkAppCompatTheme(context);
    }

    // Throws when the style sets enforceTextAppearance but gives no valid text appearance.
    public static void checkTextAppearance(Context context, AttributeSet set, int[] attrs, int defStyleAttr,
            int defStyleRes, int[] textAppearanceResIndices) {
        // Only the checks matter here, so the returned array is recycled without being read.
        ThemeEnforcement.obtainStyledAttributes(context, set, attrs, defStyleAttr, defStyleRes, textAppearanceResIndices)
                .recycle();
    }
}
