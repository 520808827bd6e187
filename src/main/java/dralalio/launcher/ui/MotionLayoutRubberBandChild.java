package dralalio.launcher.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.launcher.MotionLayout;
import app.launcher.MotionScene;
import app.launcher.Transition;
import app.launcher.TransitionState;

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
        // ancestor never scrolls in the middle of a gesture.
        if (firstScroll || dxConsumed != 0 || dyConsumed != 0) {
            consumed[0] += dxUnconsumed;
            consumed[1] += dyUnconsumed;
        }

        firstScroll = false;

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
        MotionScene scene;
        // type 0: touch scroll
        if (type == 0) {
            // A new touch gesture turns overscroll back on.
            overscrollEnabled = true;
        }
        scene = this.motionScene;
        if (scene != null) {
            Transition t = scene.currentTransition;
            if (t != null) {
                TransitionState state = t.state;
                // Only accepts nested scrolling while the current transition state has bit 2
                // clear; with no scene, transition or state it refuses.
                if (state != null) return (state.flags & 2) == 0;
            }
        }

        return false;
    }

    @Override
    public final void onStopNestedScroll(View target, int type) {
        Transition t;
        TransitionState state;
        // type 1: non-touch (fling) scroll
        if (type == 1) overscrollEnabled = false;
        MotionScene scene = this.motionScene;
        // Zero density would turn the velocities into infinity or NaN, so the settle step is
        // skipped.
        if (scene != null && this.density != 0f) {
            float velX = this.velocityX / this.density;
            float velY = this.velocityY / this.density;
            t = scene.currentTransition;
            if (t != null) {
                state = t.state;
                if (state != null) {
                    state.isTracking = false;
                    MotionLayout layout = state.motionLayout;
                    float prog = layout.getProgress();
                    state.motionLayout.applyTransition(state.startX, prog, state.startY,
                            state.endX, state.bounds);
                    // Uses horizontal velocity when stiffness is nonzero, otherwise vertical; e.g.
                    // velX 300, stiffness 2, bounds[0] 600 gives 1.0, adding 0.33 to progress.
                    float disToEnd = state.stiffness != 0f ? ((velX * state.stiffness)
                            / ((float) state.bounds[0])) : ((velY * state.dragOffset) / ((float) state.bounds[1]));
                    if (!Float.isNaN(disToEnd)) prog += disToEnd / 3f;
                    // Progress already at an end, or direction 3, leaves the layout where it is
                    // instead of animating to the nearer end.
                    if (prog != 0f && prog != 1f && state.direction != 3) {
                        layout.animateTo(prog < 0.5f ? 0f : 1f, disToEnd, state.direction);
                    }

                }
            }
        }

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
