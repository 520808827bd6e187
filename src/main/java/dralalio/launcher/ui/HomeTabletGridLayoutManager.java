/*
 * Grid layout manager for tablets that starts with two spans and takes its span sizes from a
 * TabletSpanLookup over the adapter. Vertical scrolling goes through the DragDelegate:
 * scrollVerticallyBy hands each scroll to delegate.scrollBy along with this manager, and
 * resolveIndex gives the delegate GridLayoutManager's own scrolling. This class never changes the
 * span count after construction.
 */
package dralalio.launcher.ui;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.launcher.DragDelegate;
import app.launcher.IndexResolver;
import app.launcher.ItemListAdapter;
import app.launcher.TabletGridCompanion;
import app.launcher.TabletSpanLookup;

public final class HomeTabletGridLayoutManager extends GridLayoutManager implements IndexResolver {

	public static final TabletGridCompanion Companion = new TabletGridCompanion();
	public final DragDelegate delegate;

	public HomeTabletGridLayoutManager(final Context context, final DragDelegate delegate, final ItemListAdapter itemListAdapter) {
		// Two spans are set here, and this class does not change them later.
		super(context, 2);
		this.delegate = delegate;
		setSpanSizeLookup(new TabletSpanLookup(itemListAdapter, this));
	}

	@Override
	public final void onScrollStateChanged(final int n) {
		// Scroll state changes are passed on so the delegate can adjust to them.
		delegate.onSpanCountChanged(n);
	}

	@Override
	public final int resolveIndex(final int n, final RecyclerView.Recycler recycler, final RecyclerView.State zt) {
		// Runs the base scroll directly, so a delegate calling back here does not re-enter
		// scrollVerticallyBy.
		return super.scrollVerticallyBy(n, recycler, zt);
	}

	@Override
	public final int scrollVerticallyBy(final int n, final RecyclerView.Recycler recycler, final RecyclerView.State scrollState) {
		return delegate.scrollBy(n, recycler, scrollState, this);
	}
}
