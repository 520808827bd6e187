/*
 * Routes every scroll of a LinearLayoutManager through a DragDelegate, which gets the delta
 * together with this manager. resolveIndex exposes the plain superclass scroll for the current
 * orientation, and scroll-state changes are passed to the delegate's onSpanCountChanged.
 */
package dralalio.launcher.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.launcher.DragDelegate;
import app.launcher.IndexResolver;

import dralalio.launcher.util.SwitchCaseException;

public class RubberBandListLayoutManager extends LinearLayoutManager implements IndexResolver {
    public final DragDelegate rubberBand;

    public RubberBandListLayoutManager(final Context context, final DragDelegate rubberBand, final int orientation) {
        super(context, orientation, false);
        this.rubberBand = rubberBand;
    }

    @Override
    public final int scrollHorizontallyBy(final int delta, final RecyclerView.Recycler recycler, final RecyclerView.State state) {
        // Both axes call the same delegate method and return whatever amount it reports as
        // consumed.
        return rubberBand.scrollBy(delta, recycler, state, this);
    }

    @Override
    public final int scrollVerticallyBy(final int delta, final RecyclerView.Recycler recycler, final RecyclerView.State state) {
        return rubberBand.scrollBy(delta, recycler, state, this);
    }

    @Override
    public final int resolveIndex(final int delta, final RecyclerView.Recycler recycler, final RecyclerView.State state) {
        final int orientation = getOrientation();
        if (orientation != 0) {
            if (orientation == 1) {
                // Calls super directly, since the overridden scrollVerticallyBy would hand the
                // delta back to the delegate.
                return super.scrollVerticallyBy(delta, recycler, state);
            }
            // Any orientation other than 0 or 1 throws.
            throw new SwitchCaseException(getOrientation());
        }
        return super.scrollHorizontallyBy(delta, recycler, state);
    }

    @Override
    public final void onScrollStateChanged(final int overscroll) {
        // The scroll state arrives under the name overscroll and is forwarded unchanged.
        rubberBand.onSpanCountChanged(overscroll);
    }
}
