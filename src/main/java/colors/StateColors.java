package colors;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.core.graphics.ColorUtils;

/**
 * Utility class for working with {@link ColorStateList}s and checking {@link android.view.View} state colors.
 */
public class StateColors {
    public static final int[] statePressed = new int[] { android.R.attr.state_pressed };
    public static final int[] stateSelectedPressed =
            new int[] { android.R.attr.state_selected, android.R.attr.state_pressed };
    public static final String TAG = StateColors.class.getSimpleName();
    public static final int[] stateSelected = new int[] {android.R.attr.state_selected};
    public static final int[] stateEnabledPressed =
            new int[] { android.R.attr.state_enabled, android.R.attr.state_pressed };

    /**
     * Doubles the alpha of the color for the state set, capped at 255. For example, alpha 64
     * becomes 128 and alpha 200 becomes 255. A state the list does not match uses its default
     * color, and a null list yields 0 (fully transparent).
     */
    public static int getAlphaBoostedColor(ColorStateList colorStateList, int[] stateSet) {
        int color = (colorStateList != null) ? colorStateList.getColorForState(stateSet, colorStateList.getDefaultColor()) : 0;
        int alpha = Math.min(Color.alpha(color) * 2, 255);
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    /**
     * Returns the given {@link ColorStateList}, or a transparent one when it is null. Warns when the default
     * color is transparent while the enabled and pressed color is not.
     */
    public static ColorStateList ensureNonTransparentDefault(ColorStateList colorStateList) {
        if (colorStateList == null) {
            return ColorStateList.valueOf(Color.TRANSPARENT);
        }

        // Up to API 27 the default color is used to finish ripple animations.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            // This check only logs a warning. The list is returned unchanged whether or not the
            // warning fires.
            if (Color.alpha(colorStateList.getDefaultColor()) == 0 && Color.alpha(colorStateList.getColorForState(stateEnabledPressed, Color.TRANSPARENT)) != 0) {
                Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
            }
        }

        return colorStateList;
    }

    /**
     * True only when the set holds state_enabled plus at least one of focused, pressed or hovered,
     * in any order. An empty set gives false.
     */
    public static boolean hasEnabledActiveState(int[] stateSet) {
        boolean enabled = false;
        boolean active = false;
        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                enabled = true;
            } else if (state == android.R.attr.state_focused ||
                    state == android.R.attr.state_pressed ||
                    state == android.R.attr.state_hovered) {
                active = true;
            }
        }

        return enabled && active;
    }
}
