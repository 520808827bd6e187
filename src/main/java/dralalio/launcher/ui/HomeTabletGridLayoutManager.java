package dralalio.launcher.ui;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.WLSCUkqlijRpkhL0bsB9QkNwM;

import app.launcher.DragDelegate;
import app.launcher.IndexResolver;
import app.launcher.ItemListAdapter;
import app.launcher.ScrollState;
import app.launcher.TabletGridCompanion;
import app.launcher.TabletSpanLookup;

/**
 * Tablet grid that starts with two columns and lets TabletSpanLookup size each item.
 */
public final class HomeTabletGridLayoutManager extends GridLayoutManager implements IndexResolver {

	public static final TabletGridCompanion Companion = new TabletGridCompanion();
	public final DragDelegate delegate;

	public HomeTabletGridLayoutManager(final Context context, final DragDelegate delegate, final ItemListAdapter itemListAdapter) {
		super(2);
		this.delegate = delegate;
		X3rECvIGhnHBVCBP9ktblh3 = new TabletSpanLookup(itemListAdapter);
	}

	@Override
	public final void LvfCO3xFsCEmq(final int n) {
		// Span count changes are passed on so the delegate can adjust to the new column count.
		delegate.onSpanCountChanged(n);
	}

	@Override
	public final int resolveIndex(final int n, final WLSCUkqlijRpkhL0bsB9QkNwM recycler, final ScrollState zt) {
		// Calls the base scroll directly, skipping the delegate, so the delegate can use it
		// without recursion.
		return super.zreSiNTb3r(n, recycler, zt);
	}

	@Override
	public final int zreSiNTb3r(final int n, final WLSCUkqlijRpkhL0bsB9QkNwM recycler, final ScrollState scrollState) {
		return delegate.scrollBy(n, recycler, scrollState, this);
	}
}
