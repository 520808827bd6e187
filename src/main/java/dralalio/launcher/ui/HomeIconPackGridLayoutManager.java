/*
 * Lays out icon-pack items in a grid whose column count follows the width, and passes vertical
 * scrolling to a DragDelegate. The grid starts with 2 spans, and onLayoutChildren recomputes the
 * count after each layout pass. scrollVerticallyBy hands every scroll to delegate.scrollBy
 * together with this manager, and resolveIndex lets the delegate run GridLayoutManager's own
 * scroll. Span sizes come from a GridSpanLookup over the adapter.
 */
package dralalio.launcher.ui;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.launcher.DimenUtils;
import app.launcher.DragDelegate;
import app.launcher.GridSpanLookup;
import app.launcher.IconPackGridCompanion;
import app.launcher.IndexResolver;
import app.launcher.ItemListAdapter;

import dralalio.launcher.R;

public final class HomeIconPackGridLayoutManager extends GridLayoutManager implements IndexResolver {

	public static final IconPackGridCompanion Companion = new IconPackGridCompanion();
	public final Context context;
	public final DragDelegate delegate;
	/**
	 * Starts at 0, so the first layout with a nonzero width always computes a span count.
	 */
	public int lastWidth;

	public HomeIconPackGridLayoutManager(final Context context, final DragDelegate delegate, final ItemListAdapter homeListAdapter) {
		super(context, 2);
		this.context = context;
		this.delegate = delegate;
		setSpanSizeLookup(new GridSpanLookup(homeListAdapter, this));
	}

	@Override
	public final void onLayoutChildren(final RecyclerView.Recycler m, final RecyclerView.State zt) {
		super.onLayoutChildren(m, zt);
		updateSpanCount();
	}

	public final void updateSpanCount() {
		// Work happens only when the width has changed since the last computation.
		if (getWidth() == lastWidth) {
			return;
		}
		lastWidth = getWidth();
		float dimension = DimenUtils.getDimension(context, R.dimen.min_icon_pack_grid_column_width);
		// Truncating division: a width of 1080 with a minimum column width of 160 gives 6 columns.
		int gridMaxSpanCount = (int) (getWidth() / dimension);
		if (gridMaxSpanCount < 2) {
			gridMaxSpanCount = 2;
		}
		// Above 5 columns the column width becomes the smaller of the max dimension and width / 5;
		// for example, 1080 / 5 = 216 against a max of 200 gives f = 200 and 5 columns.
		if (gridMaxSpanCount > 5) {
			dimension = DimenUtils.getDimension(context, R.dimen.max_icon_pack_grid_column_width);
			final float maxIconWidth = (float) getWidth() / 5;
			float f;
			if (maxIconWidth > dimension) {
				f = dimension;
			} else {
				f = maxIconWidth;
			}
			gridMaxSpanCount = (int)(getWidth() / f);
		}
		setSpanCount(gridMaxSpanCount);
	}

	@Override
	public final void onScrollStateChanged(final int n) {
		delegate.onSpanCountChanged(n);
	}

	public final void refreshSpanCount() {
		updateSpanCount();
	}

	@Override
	public final int resolveIndex(final int n, final RecyclerView.Recycler recycler, final RecyclerView.State zt) {
		// Calls the base scroll directly, which bypasses the override below, so the delegate can
		// call back into it without looping.
		return super.scrollVerticallyBy(n, recycler, zt);
	}

	@Override
	public final int scrollVerticallyBy(final int n, final RecyclerView.Recycler recycler, final RecyclerView.State scrollState) {
		return delegate.scrollBy(n, recycler, scrollState, this);
	}
}
