/*
 * Reads the BaseProgressIndicator style attributes once, in the constructor, into public fields
 * that the indicator code reads: a corner radius in pixels and a colour array that is never empty.
 * Subclasses add their own traits and check them in validateSpec.
 */
package app.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import backupandroid.trustboxbackup.com.R;

import com.google.android.material.color.MaterialColors;

/**
 * Traits shared by progress indicators: the track corner radius and the indicator colours.
 */
public abstract class BaseProgressIndicatorSpec {
    /**
     * In pixels; it is 0 when trackCornerRadius is not set.
     */
    public int cornerRadius;
    /**
     * Never empty after construction, because IndeterminateRepeatListener steps an index through
     * it modulo its length.
     */
    public int[] colors;

    public BaseProgressIndicatorSpec(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseProgressIndicator, defStyleAttr, defStyleRes);
        cornerRadius = a.getDimensionPixelSize(R.styleable.BaseProgressIndicator_trackCornerRadius, 0);
        // indicatorColor is one colour or an array of them; without it, colorPrimary is used.
        if (!a.hasValue(R.styleable.BaseProgressIndicator_indicatorColor)) {
            // -1 is the fallback colour when the theme has no colorPrimary.
            colors = new int[] {MaterialColors.getColor(context, R.attr.colorPrimary, -1)};
        } else if (a.peekValue(R.styleable.BaseProgressIndicator_indicatorColor).type != TypedValue.TYPE_REFERENCE) {
            // The attribute holds a colour value directly, so it becomes an array with one
            // element.
            colors = new int[] {a.getColor(R.styleable.BaseProgressIndicator_indicatorColor, -1)};
        } else {
            // A reference is read as an integer array resource. An empty array would leave nothing
            // to cycle through, so it is refused.
            colors = context.getResources().getIntArray(
                    a.getResourceId(R.styleable.BaseProgressIndicator_indicatorColor, -1));
            if (colors.length == 0) {
                throw new IllegalArgumentException("indicatorColors cannot be empty when indicatorColor is not used.");
            }
        }
        // Returns the TypedArray once all values are read.
        a.recycle();
    }

    public abstract void validateSpec();
}
