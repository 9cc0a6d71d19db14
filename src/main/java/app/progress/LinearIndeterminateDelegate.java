/*
 * Turns one fraction, run from 0 to 1 every 1800 ms, into four clamped segment-end fractions on
 * each update, refreshes the fill colors when flagged, then redraws the drawable. start builds
 * both animators on first use and runs the looping one; animateToEnd stops the loop and plays the
 * finish animator from the current fraction to 1. Color code casts drawable to
 * LinearIndicatorDrawable, so a drawable of that type must be attached before start.
 */
package app.progress;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.Property;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import backupandroid.trustboxbackup.com.R;

import java.util.Arrays;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback;
import color.ColorAlpha;
import indicator.IndicatorDelegate;

/**
 * Animates the linear indeterminate indicator: four segment ends, each moved by its own
 * interpolator, plus a finish animation that runs the fraction up to its end.
 */
public final class LinearIndeterminateDelegate extends IndicatorDelegate {
    /**
     * Indexed in step with interpolators: entry i here and in LINE_END_DELAYS, both milliseconds
     * of the 1800 ms cycle, go to segmentFraction with the play time for segment end i.
     */
    public static final int[] LINE_START_DELAYS = {533, 567, 850, 750};
    public static final int[] LINE_END_DELAYS = {1267, 1000, 333, 0};

    public final Interpolator[] interpolators;
    public final BaseProgressIndicatorSpec spec;

    public ObjectAnimator indeterminateAnimator;
    public ObjectAnimator finishAnimator;
    public AnimationCallback animationCallback = null;

    public float animationFraction;
    public int colorIndex = 0;

    // When set, the colors are recomputed on the next animation frame.
    public boolean colorsDirty;

    public LinearIndeterminateDelegate(
            Context context, LinearProgressIndicatorSpec spec) {
        super(2);
        interpolators =
                new Interpolator[] {
                    AnimationUtils.loadInterpolator(
                            context, R.anim.linear_indeterminate_line1_head_interpolator),
                    AnimationUtils.loadInterpolator(
                            context, R.anim.linear_indeterminate_line1_tail_interpolator),
                    AnimationUtils.loadInterpolator(
                            context, R.anim.linear_indeterminate_line2_head_interpolator),
                    AnimationUtils.loadInterpolator(
                            context, R.anim.linear_indeterminate_line2_tail_interpolator)
                };
        this.spec = spec;
    }

    @Override
    public void start() {
        if (indeterminateAnimator == null) {
            indeterminateAnimator =
                    ObjectAnimator.ofFloat(/* target= */ this, ANIMATION_FRACTION, 0f, 1f);
            indeterminateAnimator.setDuration(1800L);
            // A null interpolator makes the animator linear, so the fraction tracks elapsed time
            // and all shaping comes from the per-segment interpolators.
            indeterminateAnimator.setInterpolator(null);
            indeterminateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            indeterminateAnimator.addListener(new IndeterminateRepeatListener(this));
        }

        if (finishAnimator == null) {
            // Only the end value is set here; animateToEnd replaces the start and end values
            // before each run.
            finishAnimator = ObjectAnimator.ofFloat(/* target= */ this, ANIMATION_FRACTION, 1f);
            finishAnimator.setDuration(1800L);
            finishAnimator.setInterpolator(null);
            finishAnimator.addListener(new FinishAnimationListener(this));
        }

        resetColors();
        indeterminateAnimator.start();
    }

    public void resetColors() {
        colorIndex = 0;

        int color = ColorAlpha.compositeARGBWithAlpha(spec.colors[0], ((LinearIndicatorDrawable) drawable).totalAlpha);
        // Both color buffers get the same color.
        colors[0] = color;
        colors[1] = color;
    }

    @Override
    public void cancel() {
        // Stops only the looping animator; a running finish animation is left alone, and before
        // start there is nothing to cancel.
        if (indeterminateAnimator != null) {
            indeterminateAnimator.cancel();
        }
    }

    @Override
    public void resetState() {
        resetColors();
    }

    @Override
    public void setAnimationCallback(AnimationCallback animationCallback) {
        this.animationCallback = animationCallback;
    }

    @Override
    public void animateToEnd() {
        // Ignore finish requests while already finishing.
        if (finishAnimator == null || finishAnimator.isRunning()) {
            return;
        }

        cancel();

        // When the drawable is hidden the loop is still cancelled, but no finish animation plays.
        if (((LinearIndicatorDrawable) drawable).isVisible()) {
            finishAnimator.setFloatValues(animationFraction, 1f);
            // The finish takes the remaining share of a cycle, e.g. at fraction 0.25 it runs (1 -
            // 0.25) * 1800 = 1350 ms from 0.25 to 1.
            finishAnimator.setDuration(
                    (long) ((1 - animationFraction) * 1800.0F));
            finishAnimator.start();
        }
    }

    @Override
    public void clearAnimationCallback() {
        animationCallback = null;
    }

    public static final Property<LinearIndeterminateDelegate, Float> ANIMATION_FRACTION =
            new Property<LinearIndeterminateDelegate, Float>(Float.class, "animationFraction") {
                @Override
                public Float get(LinearIndeterminateDelegate object) {
                    return object.animationFraction;
                }

                @Override
                public void set(LinearIndeterminateDelegate object, Float value) {
                    object.animationFraction = value;

                    int playTime =
                            (int) (object.animationFraction * 1800.0F);

                    for (int i = 0; i < 4; i++) {
                        float segmentFraction = object.segmentFraction(playTime, LINE_END_DELAYS[i], LINE_START_DELAYS[i]);
                        float segmentInterpolatedFraction =
                                object.interpolators[i].getInterpolation(segmentFraction);
                        // Clamped to 0..1 because an interpolator may return values outside that
                        // range.
                        object.segmentFractions[i] = Math.max(0f, Math.min(1f, segmentInterpolatedFraction));
                    }

                    // The flag limits recoloring to the first frame after it is set: all color
                    // slots get spec.colors[colorIndex] with the drawable's alpha applied, then
                    // the flag is cleared.
                    if (object.colorsDirty) {
                        Arrays.fill(
                                object.colors, ColorAlpha.compositeARGBWithAlpha(object.spec.colors[object.colorIndex], ((LinearIndicatorDrawable) object.drawable).totalAlpha));
                        object.colorsDirty = false;
                    }

                    ((LinearIndicatorDrawable) object.drawable).invalidateSelf();
                }
            };
}
