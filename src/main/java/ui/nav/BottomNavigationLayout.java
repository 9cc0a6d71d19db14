/*
 * Measures and lays out bottom navigation item views side by side in one row, centered in its
 * parent. onMeasure splits the available width into per-child widths stored in childWidths. It
 * gives the selected item its own wider share when the label mode shifts and horizontal
 * translation is enabled, and equal shares otherwise. onLayout then places the visible children by
 * their measured widths, left to right, or from the right edge in RTL. Item views are created by
 * createNavigationBarItemView.
 */
package ui.nav;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.MenuBuilder;

import backupandroid.trustboxbackup.com.R;
import androidx.core.view.ViewCompat;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;

public class BottomNavigationLayout extends NavigationBarMenuView {
    /**
     * These four width bounds are read once from dimension resources and are used only in
     * onMeasure.
     */
    public final int itemMinWidth;
    public final int itemMaxWidth;
    public final int activeItemMaxWidth;
    public final int activeItemMinWidth;
    /**
     * Indexed by child position, so it covers at most five children; invisible (GONE) children get
     * zero.
     */
    public int[] childWidths;

    /**
     * Starts false, so onMeasure takes the equal-width branch until the setter enables shifting.
     */
    public boolean itemHorizontalTranslationEnabled;

    public BottomNavigationLayout(Context context) {
        super(context);
        // The menu view wraps its items and is centered inside a FrameLayout parent.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        setLayoutParams(params);

        Resources res = getResources();
        itemMinWidth = res.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_min_width);
        itemMaxWidth = res.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_max_width);
        activeItemMaxWidth = res.getDimensionPixelSize(
                R.dimen.design_bottom_navigation_active_item_max_width);
        activeItemMinWidth = res.getDimensionPixelSize(
                R.dimen.design_bottom_navigation_active_item_min_width);

        // ширины пунктов меню, рассчитываемые в onMeasure
        childWidths = new int[5];
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final MenuBuilder menu = getMenu();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // count is the number of visible menu items and drives the width split, while the loops
        // below walk childCount child views.
        final int count = menu.getVisibleItems().size();
        final int childCount = getChildCount();

        // Forces every item to the parent's full height, whatever mode the parent's spec used.
        final int heightSpec =
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY);
        if (isShifting(getLabelVisibilityMode(), count)
                && itemHorizontalTranslationEnabled) {
            final View activeChild = getChildAt(getSelectedItemPosition());
            int activeItemWidth = activeItemMinWidth;
            // When the selected child is GONE, the active width stays at activeItemMinWidth.
            if (activeChild.getVisibility() != GONE) {
                activeChild.measure(
                        MeasureSpec.makeMeasureSpec(activeItemMaxWidth, MeasureSpec.AT_MOST), heightSpec);
                activeItemWidth = Math.max(activeItemWidth, activeChild.getMeasuredWidth());
            }
            final int inactiveCount = activeChild.getVisibility() != GONE ? count - 1 : count;
            // Example: width 400, four items, itemMinWidth 50, and a selected child measuring 120
            // (active min 90, max 160) give 3 inactive items, activeMaxAvailable 250 and
            // activeWidth 120.
            final int activeMaxAvailable = width - inactiveCount * itemMinWidth;
            final int activeWidth = Math.min(activeMaxAvailable, Math.min(activeItemWidth, activeItemMaxWidth));
            final int inactiveMaxAvailable = width - activeWidth;
            // Avoids dividing by zero when the selected item is the only one counted.
            final int inactiveCountSafe = inactiveCount == 0 ? 1 : inactiveCount;
            final int inactiveWidth =
                    Math.min(inactiveMaxAvailable / inactiveCountSafe, itemMaxWidth);
            // Continuing the example: 280 / 3 gives inactiveWidth 93 (under itemMaxWidth 100),
            // leaving extra 1, which widens the first visible child by one pixel.
            int extra = inactiveMaxAvailable - inactiveWidth * inactiveCount;
            for (int i = 0; i < childCount; i++) {
                if (getChildAt(i).getVisibility() != GONE) {
                    childWidths[i] = i == getSelectedItemPosition() ? activeWidth : inactiveWidth;
                    if (extra > 0) {
                        childWidths[i]++;
                        extra--;
                    }
                } else {
                    childWidths[i] = 0;
                }
            }
        } else {
            // Example: width 400 over 3 items gives min(133, activeItemMaxWidth) = 133 with extra
            // 1. When the cap applies, extra can exceed the child count, and each child then gains
            // only one pixel.
            int childWidth = Math.min(width / (count == 0 ? 1 : count), activeItemMaxWidth);
            int extra = width - count * childWidth;
            for (int i = 0; i < childCount; i++) {
                if (getChildAt(i).getVisibility() != GONE) {
                    childWidths[i] = childWidth;
                    if (extra > 0) {
                        childWidths[i]++;
                        extra--;
                    }
                } else {
                    childWidths[i] = 0;
                }
            }
        }

        int totalWidth = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // Every visible child is measured to exactly its computed width.
                child.measure(MeasureSpec.makeMeasureSpec(childWidths[i], MeasureSpec.EXACTLY),
                        heightSpec);
                // The layout params keep the measured width of each child.
                child.getLayoutParams().width = child.getMeasuredWidth();
                totalWidth += child.getMeasuredWidth();
            }
        }
        // The view's own width is the sum of the visible children's widths rather than the full
        // width offered; the height follows the parent's spec.
        setMeasuredDimension(
                View.resolveSizeAndState(
                        totalWidth, MeasureSpec.makeMeasureSpec(totalWidth, MeasureSpec.EXACTLY), 0),
                View.resolveSizeAndState(MeasureSpec.getSize(heightMeasureSpec), heightMeasureSpec, 0));
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        int width = r - l;
        int height = b - t;
        int used = 0;
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // In RTL with a width of 300 and three children of 100, the first child occupies 200
            // to 300 and the next 100 to 200.
            boolean isRtl = ViewCompat.getLayoutDirection(this) == View.LAYOUT_DIRECTION_RTL;
            if (isRtl) {
                child.layout(
                        width - used - child.getMeasuredWidth(), 0, width - used, height);
            } else {
                child.layout(
                        used, 0, used + child.getMeasuredWidth(), height);
            }
            // GONE children are skipped above, so they take up no space in the row.
            used += child.getMeasuredWidth();
        }
    }

    @Override
    public NavigationBarItemView createNavigationBarItemView(Context context) {
        // Every menu item in this row is a BottomNavigationMenuStyle view.
        return new BottomNavigationMenuStyle(context);
    }

    /**
     * Does not request a new layout, so the change takes effect at the next measure pass.
     */
    public void setItemHorizontalTranslationEnabled(boolean itemHorizontalTranslationEnabled) {
        this.itemHorizontalTranslationEnabled = itemHorizontalTranslationEnabled;
    }

}
