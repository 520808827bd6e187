package dralalio.launcher.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

/**
 * MotionLayout that hands vertical scroll left over by its nested children to an attached
 * RubberBandLayout as overscroll.
 */
public final class MotionLayoutRubberBandChild extends MotionLayout {

    public boolean overscrollEnabled = true;
    public RubberBandLayout rubberBandLayout;

    public MotionLayoutRubberBandChild(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        // Claims all leftover scroll on the first event or whenever the child moved, so an
        // ancestor never scrolls in the middle of a gesture (MotionLayout's own onNestedScroll).
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);

        // After a fling stops, overscroll stays off until the next touch scroll starts, so fling
        // momentum never stretches the band.
        if (!overscrollEnabled) return;
        if (dyUnconsumed != 0) {
            RubberBandLayout layout = this.rubberBandLayout;
            if (layout != null) layout.setOverscroll(dyUnconsumed);
        }
    }

    @Override
    public final boolean onStartNestedScroll(View child, View target, int nestedScrollAxes, int type) {
        // type 0: touch scroll
        if (type == 0) {
            // A new touch gesture turns overscroll back on.
            overscrollEnabled = true;
        }
        // Only accepts nested scrolling while the current transition's touch response has bit 2
        // clear; with no scene, transition or touch response it refuses (MotionLayout's own check).
        return super.onStartNestedScroll(child, target, nestedScrollAxes, type);
    }

    @Override
    public final void onStopNestedScroll(View target, int type) {
        // type 1: non-touch (fling) scroll
        if (type == 1) overscrollEnabled = false;
        // MotionLayout settles the swipe: the progress plus the scroll's velocity, then animates
        // to the nearer end unless the progress is already at an end.
        super.onStopNestedScroll(target, type);

        RubberBandLayout layout = this.rubberBandLayout;
        if (layout != null) {
            // Springs the band back from rest unless a spring is already running.
            if (!layout.overscrollSpring.running) layout.fling(0f, false);
        }
    }

    public final RubberBandLayout getRubberBandLayout() {
        return this.rubberBandLayout;
    }

    public final void setRubberBandLayout(RubberBandLayout layout) {
        this.rubberBandLayout = layout;
    }
}
