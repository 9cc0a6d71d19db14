package app.progress;

import android.graphics.drawable.Drawable;

/**
 * Drawable of a linear progress indicator; totalAlpha is the alpha its colours are drawn with.
 */
public abstract class LinearIndicatorDrawable extends Drawable {
    /**
     * Ranges from 0 to 255; 255 draws the colours fully opaque.
     */
    public int totalAlpha = 255;
}
