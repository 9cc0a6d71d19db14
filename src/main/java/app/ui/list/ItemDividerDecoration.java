/*
 * Sets row backgrounds on the children currently attached to the RecyclerView, using their
 * positions among those children rather than adapter positions. It runs on every draw pass, and it
 * sets backgrounds instead of painting on the canvas.
 */
package app.ui.list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import backupandroid.trustboxbackup.com.R;

public final class ItemDividerDecoration extends RecyclerView.ItemDecoration {
	/**
	 * All four stay null when the context is null, and setting a null background clears the row.
	 */
	public Drawable headerDrawable;
	public Drawable middleDrawable;
	public Drawable lastDrawable;
	public Drawable singleDrawable;

	public ItemDividerDecoration(
		@Nullable Context context,
		@DrawableRes int headersBackground,
		@DrawableRes int middleBackground,
		@DrawableRes int lastBackground,
		@DrawableRes int singleBackground
	) {
		if (context != null) {
			headerDrawable = AppCompatResources.getDrawable(context, headersBackground);
			middleDrawable = AppCompatResources.getDrawable(context, middleBackground);
			lastDrawable = AppCompatResources.getDrawable(context, lastBackground);
			singleDrawable = AppCompatResources.getDrawable(context, singleBackground);
		}
	}

	@Override
	public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		// Row backgrounds: a lone row gets the single drawable, otherwise first/middle/last drawables by position.
		final var childCount = parent.getChildCount();
		@Nullable final var firstChild = parent.getChildAt(0);
		// Child 0 starts with no background; if it is not a header layout, the loop below gives it
		// the middle drawable.
		if (firstChild !=  null) firstChild.setBackground(null);

		// Example: a header plus one row gives two children, so that row gets the single drawable.
		if(childCount == 2) {
			parent.getChildAt(1).setBackground(singleDrawable);
			return;
		}

		// With zero or one child the loop does not run. Example with four children: child 1 gets
		// the header drawable when child 0 is a header layout, or otherwise the middle drawable
		// like child 0; child 2 gets the middle drawable and child 3 the last.
		for (int i = 1; i < childCount; i++) {
			final var current = parent.getChildAt(i);
			Object drawableItem;
			if (i == 1) {
				final var currentCell = parent.getChildAt(i - 1);
				// Compares the tag against the layout id that FileListAdapter.inflateItem set;
				// both are boxed Integers, so equals compares their values.
				if (Objects.equals(currentCell.getTag(), R.layout.item_header)) {
					drawableItem = headerDrawable;
				} else {
					currentCell.setBackground(middleDrawable);
					drawableItem = middleDrawable;
				}
			} else if (i == childCount - 1) {
				drawableItem = lastDrawable;
			} else {
				drawableItem = middleDrawable;
			}

			current.setBackground((Drawable) drawableItem);
		}
	}

}
