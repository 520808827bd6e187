/*
 * Gives a RecyclerView rubber-band edge effects tied to one layout. RecyclerView numbers its
 * directions left 0, top 1, right 2 and bottom 3; left and top get a factor of 1 and right and
 * bottom a factor of -1, so the two ends of each axis pull in opposite directions. Any other
 * direction falls back to a plain platform edge effect.
 */
package app.launcher;

import android.widget.EdgeEffect;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.ui.RubberBandLayout;

public final class RubberBandEdgeFactory extends RecyclerView.EdgeEffectFactory {
    public final RubberBandLayout layout;

    @Override
    public final EdgeEffect createEdgeEffect(RecyclerView view, int direction) {
        switch(direction) {
            case 0: {
                return new RubberBandEdgeEffect(layout, layout.getContext(), 1f);
            }
            case 1: {
                return new RubberBandEdgeEffect(layout, layout.getContext(), 1f);
            }
            case 2: {
                return new RubberBandEdgeEffect(layout, layout.getContext(), -1f);
            }
            case 3: {
                return new RubberBandEdgeEffect(layout, layout.getContext(), -1f);
            }
            default: {
                return new EdgeEffect(view.getContext());
            }
        }
    }

    public RubberBandEdgeFactory(RubberBandLayout layout) {
        super();
        this.layout = layout;
    }
}
