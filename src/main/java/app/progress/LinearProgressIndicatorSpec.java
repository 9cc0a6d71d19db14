/*
 * Reads the linear indicator's attributes from XML and theme, on top of what
 * BaseProgressIndicatorSpec reads with the same style attribute and default style. It then checks
 * that the chosen indeterminate animation fits the base traits and derives isReversed from the
 * direction.
 */
package app.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import backupandroid.trustboxbackup.com.R;

import ext.ProgressStyleables;
import theme.ThemeChecks;

/**
 * Specifies the traits of a linear progress indicator.
 */
public final class LinearProgressIndicatorSpec extends BaseProgressIndicatorSpec {

    public int indeterminateAnimationType;
    public int indicatorDirection;
    public boolean isReversed;

    public LinearProgressIndicatorSpec(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.linearProgressIndicatorStyle, R.style.Widget_MaterialComponents_LinearProgressIndicator);

        int[] styleableAttrs = ProgressStyleables.attrs;
        int[] textAppearanceIds = new int[0];
        ThemeChecks.checkCompatibleTheme(
                context,
                attrs,
                R.attr.linearProgressIndicatorStyle,
                R.style.Widget_MaterialComponents_LinearProgressIndicator);
        ThemeChecks.checkTextAppearance(
                context,
                attrs,
                styleableAttrs,
                R.attr.linearProgressIndicatorStyle,
                R.style.Widget_MaterialComponents_LinearProgressIndicator,
                textAppearanceIds);
        TypedArray attributes = context.obtainStyledAttributes(
                attrs,
                styleableAttrs,
                R.attr.linearProgressIndicatorStyle,
                R.style.Widget_MaterialComponents_LinearProgressIndicator);

        // Indexes 0 and 1 are positions in ProgressStyleables.attrs; an unset animation type
        // defaults to 1 and an unset direction to 0.
        indeterminateAnimationType =
                attributes.getInt(0, 1);

        indicatorDirection = attributes.getInt(1, 0);
        attributes.recycle();
        // Validation runs after recycling because it uses only the fields already read and the
        // cornerRadius and colors filled in by the superclass.
        validateSpec();

        // Only direction value 1 reverses; any other value, including the default 0, does not.
        this.isReversed = indicatorDirection == 1;
    }

    @Override
    public void validateSpec() {
        // Type 0 is the contiguous indeterminate animation.
        if (indeterminateAnimationType == 0) {
            // For example, type 0 with two colors or any positive corner radius throws; other
            // animation types are not checked.
            if (cornerRadius > 0) {
                throw new IllegalArgumentException(
                        "Rounded corners are not supported in contiguous indeterminate animation.");
            }
            if (colors.length < 3) {
                throw new IllegalArgumentException(
                        "Contiguous indeterminate animation must be used with 3 or more indicator colors.");
            }
        }
    }
}
