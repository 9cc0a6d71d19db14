/*
 * Paints a divider drawable between the rows of a RecyclerView, across the list's width inside its
 * left and right padding, from each child's bottom edge down by the drawable's intrinsic height.
 */
package adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the given drawable as a divider below every row but the last.
 */
public final class HorizontalDividerDecoration extends RecyclerView.ItemDecoration {
    public final Drawable divider;

    public HorizontalDividerDecoration(Context context, int dividerRes) {
        this.divider = AppCompatResources.getDrawable(context, dividerRes);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // A resource that resolves to no drawable leaves the list without dividers rather than
        // failing.
        if (divider == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Stopping one short of getChildCount skips the last attached child; with zero or one
        // child nothing is drawn.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(canvas);
        }
    }
}
