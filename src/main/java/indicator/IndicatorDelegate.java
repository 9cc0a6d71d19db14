package indicator;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

/**
 * Drives the indeterminate animation of a progress drawable made of segments: each segment has two
 * end fractions and one colour.
 */
public abstract class IndicatorDelegate {
    public Drawable drawable;
    public final float[] segmentFractions;
    public final int[] colors;

    public IndicatorDelegate(int segmentCount) {
        // Each segment has two fractions, so segment i's ends sit at 2i and 2i + 1. Three segments
        // give six floats.
        this.segmentFractions = new float[segmentCount * 2];
        this.colors = new int[segmentCount];
    }

    // Where playTime lies between start and start + duration, as a fraction (not clamped).
    public float segmentFraction(int playTime, int start, int duration) {
        // For example, playTime 150, start 100 and duration 200 give 0.25; a duration of 0 gives
        // infinity or NaN.
        return (float) (playTime - start) / duration;
    }

    public abstract void start();

    public abstract void cancel();

    public abstract void resetState();

    public abstract void setAnimationCallback(Animatable2Compat.AnimationCallback animationCallback);

    public abstract void animateToEnd();

    public abstract void clearAnimationCallback();
}
