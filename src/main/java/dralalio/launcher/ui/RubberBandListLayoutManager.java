package dralalio.launcher.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.WLSCUkqlijRpkhL0bsB9QkNwM;

import app.launcher.ScrollState;
import app.launcher.DragDelegate;
import app.launcher.IndexResolver;

import dralalio.launcher.util.SwitchCaseException;

/**
 * Linear layout manager that routes both scroll callbacks through the drag delegate, which calls
 * back into resolveIndex for the real scroll.
 */
public class RubberBandListLayoutManager extends LinearLayoutManager implements IndexResolver {
    public final DragDelegate rubberBand;

    public RubberBandListLayoutManager(final Context context, final DragDelegate rubberBand, final int orientation) {
        super(orientation);
        this.rubberBand = rubberBand;
    }

    @Override
    public final int eVWleX47TvOkkMGUBnoS(final int delta, final WLSCUkqlijRpkhL0bsB9QkNwM recycler, final ScrollState state) {
        // Both axes go through the same delegate entry point; resolveIndex then picks the
        // axis-specific scroll.
        return rubberBand.handleScroll(delta, recycler, state, this);
    }

    @Override
    public final int zreSiNTb3r(final int delta, final WLSCUkqlijRpkhL0bsB9QkNwM recycler, final ScrollState state) {
        return rubberBand.handleScroll(delta, recycler, state, this);
    }

    @Override
    public final int resolveIndex(final int delta, final WLSCUkqlijRpkhL0bsB9QkNwM recycler, final ScrollState state) {
        // Orientation 0 scrolls horizontally and 1 scrolls vertically; any other value throws.
        final int orientation = this.v4G6nmh8UyjF;
        if (orientation != 0) {
            if (orientation == 1) {
                // Calls super directly, because this class's overrides would loop back into the
                // delegate.
                return super.zreSiNTb3r(delta, recycler, state);
            }
            throw new SwitchCaseException(this.v4G6nmh8UyjF);
        }
        return super.eVWleX47TvOkkMGUBnoS(delta, recycler, state);
    }

    @Override
    public final void LvfCO3xFsCEmq(final int overscroll) {
        // The value received here is passed on unchanged to the delegate.
        rubberBand.updateScrollPosition(overscroll);
    }
}
