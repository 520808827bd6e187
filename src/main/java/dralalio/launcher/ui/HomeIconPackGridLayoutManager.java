package dralalio.launcher.ui;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.WLSCUkqlijRpkhL0bsB9QkNwM;

import app.launcher.DimenUtils;
import app.launcher.DragDelegate;
import app.launcher.GridSpanLookup;
import app.launcher.IconPackGridCompanion;
import app.launcher.IndexResolver;
import app.launcher.ItemListAdapter;
import app.launcher.ScrollState;

import dralalio.launcher.R;

/**
 * Grid whose column count follows the available width, with scrolling routed through the drag
 * delegate.
 */
public final class HomeIconPackGridLayoutManager extends GridLayoutManager implements IndexResolver {

	public static final IconPackGridCompanion Companion = new IconPackGridCompanion();
	public final Context context;
	public final DragDelegate delegate;
	public int lastWidth;

	public HomeIconPackGridLayoutManager(final Context context, final DragDelegate delegate, final ItemListAdapter homeListAdapter) {
		// Two columns until the first layout pass supplies a width.
		super(2);
		this.context = context;
		this.delegate = delegate;
		X3rECvIGhnHBVCBP9ktblh3 = new GridSpanLookup(homeListAdapter, this);
	}

	@Override
	public final void WY1crBZBkHAcVq92RCg(final WLSCUkqlijRpkhL0bsB9QkNwM m, final ScrollState zt) {
		super.WY1crBZBkHAcVq92RCg(m, zt);
		updateSpanCount();
	}

	public final void updateSpanCount() {
		// The count is recomputed only when the width changes.
		if (qzAJ3xNSJXyrqaWS8 == lastWidth) {
			return;
		}
		lastWidth = qzAJ3xNSJXyrqaWS8;
		float dimension = DimenUtils.getDimension(context, R.dimen.min_icon_pack_grid_column_width);
		// At least two columns; past five, columns are sized to the larger of width/5 and the max
		// column width, e.g. 1200px with a 200px max gives min(240,200)=200, six columns.
		int gridMaxSpanCount = (int) (qzAJ3xNSJXyrqaWS8 / dimension);
		if (gridMaxSpanCount < 2) {
			gridMaxSpanCount = 2;
		}
		if (gridMaxSpanCount > 5) {
			dimension = DimenUtils.getDimension(context, R.dimen.max_icon_pack_grid_column_width);
			final float maxIconWidth = (float) qzAJ3xNSJXyrqaWS8 / 5;
			float f;
			if (maxIconWidth > dimension) {
				f = dimension;
			} else {
				f = maxIconWidth;
			}
			gridMaxSpanCount = (int)(qzAJ3xNSJXyrqaWS8 / f);
		}
		OIFtkM7fuRCi6(gridMaxSpanCount);
	}

	@Override
	public final void LvfCO3xFsCEmq(final int n) {
		delegate.onSpanCountChanged(n);
	}

	@Override
	public final void PjMVhwZjNtmqHI() {
		updateSpanCount();
	}

	@Override
	public final int resolveIndex(final int n, final WLSCUkqlijRpkhL0bsB9QkNwM recycler, final ScrollState zt) {
		// The base scroll is reachable here so the delegate can run it after applying its own drag
		// handling.
		return super.zreSiNTb3r(n, recycler, zt);
	}

	@Override
	public final int zreSiNTb3r(final int n, final WLSCUkqlijRpkhL0bsB9QkNwM recycler, final ScrollState scrollState) {
		return delegate.scrollBy(n, recycler, scrollState, this);
	}
}
