package app.launcher;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.EdgeEffect;

import dralalio.launcher.ui.RubberBandLayout;

/**
 * A RecyclerView edge that stretches the list's RubberBandLayout instead of drawing a glow: a pull moves the layout's
 * overscroll by the pulled distance times the edge's factor (1 at the left/top edges, -1 at the right/bottom), a
 * release springs it back and an absorbed fling hands the velocity to its spring.
 */
public final class RubberBandEdgeEffect extends EdgeEffect {
    public final RubberBandLayout layout;
    public final float factor;
    // The edge's length along the pull (RecyclerView's setSize passes it second).
    public int pullSize;

    public RubberBandEdgeEffect(RubberBandLayout layout, Context context, float factor) {
        super(context);
        this.layout = layout;
        this.factor = factor;
    }

    @Override
    public void setSize(int width, int height) {
        super.setSize(width, height);
        this.pullSize = height;
    }

    @Override
    public void onPull(float deltaDistance) {
        onPull(deltaDistance, 0.5f);
    }

    @Override
    public void onPull(float deltaDistance, float displacement) {
        // setOverscroll(int) subtracts its delta, so a pull away from the edge is passed negated.
        layout.setOverscroll(-(int) (factor * deltaDistance * pullSize));
    }

    @Override
    public void onRelease() {
        layout.fling(0f, false);
    }

    @Override
    public void onAbsorb(int velocity) {
        layout.fling(factor * velocity, true);
    }

    @Override
    public boolean isFinished() {
        return true;
    }

    @Override
    public boolean draw(Canvas canvas) {
        return false;
    }
}
