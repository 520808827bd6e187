/*
 * Tracks one visibility animation for a held view. On start it shows the view and records the
 * running animator in the holder. On end it clears that record and, unless cancelled, hides the
 * view as gone or invisible and runs the optional end callback.
 */
package app.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class VisibilityAnimatorListener
extends AnimatorListenerAdapter {
    public boolean cancelled;
    public final EndCallback endCallback;
    public final AnimatedHolder holder;
    public final boolean goneOnEnd;

    public VisibilityAnimatorListener(AnimatedHolder animatedHolder, boolean bl, EndCallback endCallback) {
        this.holder = animatedHolder;
        this.goneOnEnd = bl;
        this.endCallback = endCallback;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator object) {
        AnimatedHolder animatedHolder = this.holder;
        animatedHolder.state = 0;
        animatedHolder.animator = null;
        // Android calls onAnimationEnd after onAnimationCancel, so the holder is reset in both
        // cases while a cancelled run leaves visibility unchanged.
        if (this.cancelled) return;
        AnimatedView view = animatedHolder.view;
        boolean bl = this.goneOnEnd;
        // 8 = GONE, 4 = INVISIBLE
        int n5 = bl ? 8 : 4;
        view.setVisibility(n5, bl);
        EndCallback callback = this.endCallback;
        if (callback != null) {
            callback.onEnd();
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        AnimatedHolder animatedHolder = this.holder;
        animatedHolder.view.setVisibility(0, this.goneOnEnd);
        animatedHolder.state = 1;
        animatedHolder.animator = animator;
        // Reset here so that a listener reused after a cancel will hide the view again when the
        // new run ends.
        this.cancelled = false;
    }
}
