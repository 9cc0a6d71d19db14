package graphics;

import androidx.core.graphics.ColorUtils;

/**
 * Colour alpha helpers, as androidx.core.graphics.ColorUtils.
 */
public final class ColorAlphaUtils {
    // Scratch array for colour-space conversions, one per thread.
    public static final ThreadLocal<double[]> tempDoubleArray = new ThreadLocal<>();

    public static int compositeColors(int foreground, int background) {
        // The foreground is drawn over the background using both alphas.
        return ColorUtils.compositeColors(foreground, background);
    }

    public static int setAlphaChannel(int color, int alpha) {
        // Alpha must be 0 to 255; the colour's own alpha is replaced.
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
