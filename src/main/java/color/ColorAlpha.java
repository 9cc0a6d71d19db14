package color;

import com.google.android.material.color.MaterialColors;

/**
 * Colour alpha helpers, as Material's MaterialColors.
 */
public final class ColorAlpha {

    // The colour with its alpha multiplied by alpha / 255.
    public static int compositeARGBWithAlpha(int originalARGB, int alpha) {
        // For example, an opaque colour with alpha 128 gives 255 * 128 / 255 = 128.
        return MaterialColors.compositeARGBWithAlpha(originalARGB, alpha);
    }
}
