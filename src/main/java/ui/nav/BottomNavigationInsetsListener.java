/*
 * Grows a view's padding by the system window insets. The left and right insets are mapped to
 * start and end according to the view's layout direction.
 */
package ui.nav;

import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;
import com.google.android.material.internal.ViewUtils;

public class BottomNavigationInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding) {
        // The insets are added to the padding object passed in, not to the view's current padding,
        // and the sum is applied in one call below.
        initialPadding.bottom += insets.getSystemWindowInsetBottom();
        boolean isRtl = ViewCompat.getLayoutDirection(v) == View.LAYOUT_DIRECTION_RTL;

        int leftInset = insets.getSystemWindowInsetLeft();
        int rightInset = insets.getSystemWindowInsetRight();

        // In RTL with a left inset of 10 and a right inset of 20, start grows by 20 and end grows
        // by 10.
        initialPadding.start += isRtl ? rightInset : leftInset;
        initialPadding.end += isRtl ? leftInset : rightInset;
        ViewCompat.setPaddingRelative(
                v, initialPadding.start, initialPadding.top, initialPadding.end, initialPadding.bottom);
        // Returns the same insets unchanged.
        return insets;
    }

    public BottomNavigationInsetsListener(BottomNavigationView view) {
    }
}
