/*
 * Vertical list layout manager built on RubberBandListLayoutManager with a DragDelegate. While
 * padded is true, it lays out one full view height of extra space both before and after the
 * visible area.
 */
package dralalio.launcher.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.DragDelegate;

public final class HomeListLayoutManager extends RubberBandListLayoutManager {

	public boolean padded;

	public HomeListLayoutManager(final Context context, final DragDelegate delegate) {
		super(context, delegate, 1);
		padded = true;
	}

	@Override
	public final void calculateExtraLayoutSpace(final RecyclerView.State scrollState, final int[] array) {
		int space;
		if (padded) {
			space = getHeight();
		} else {
			space = 0;
		}
		// array[0] and array[1] receive the same value, so the extra space is symmetric; with
		// padded false no extra space is laid out.
		array[0] = (array[1] = space);
	}

	@Override
	public final boolean supportsPredictiveItemAnimations() {
		// Predictive item animations are turned off for this list.
		return false;
	}

	/** Set while the scrollbar is being dragged (ScrollbarView.onTouchEvent). */
	public boolean scrollbarDragging;
}
