package dralalio.launcher.ui;

import android.content.Context;

import app.launcher.DragDelegate;
import app.launcher.ScrollState;

public final class HomeListLayoutManager extends RubberBandListLayoutManager {

	public boolean padded;

	public HomeListLayoutManager(final Context context, final DragDelegate delegate) {
		super(context, delegate, 1);
		// Padding is on by default; it sets both extra layout space values equally.
		padded = true;
	}

	@Override
	public final void oyj9OEVc0Uks6wlHmKZ(final ScrollState scrollState, final int[] array) {
		int space;
		if (padded) {
			space = PZJOZ6ZlsqEBMvhpq8rq;
		} else {
			space = 0;
		}
		array[0] = (array[1] = space);
	}

	@Override
	public final boolean WuBTL6ajejXnSdQ3o5GeHx() {
		return false;
	}
}
