package app.launcher;

import android.view.ViewGroup;

public final class VisibilityAnimatorListener extends AnimatorListenerBase {
    public final ViewGroup container;
    public boolean cancelled = false;

    @Override
    public final void onAnimationPause() {
        // Layout of the container stays suppressed for as long as the animation is paused.
        CoroutineUtils.suppressLayout(this.container, true);
    }

    @Override
    public final void onAnimationResume() {
        CoroutineUtils.suppressLayout(this.container, false);
    }

    @Override
    public final void onAnimationCancel() {
        CoroutineUtils.suppressLayout(this.container, false);
        // The flag makes onAnimationEnd skip a second release of the layout suppression.
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(TransitionCallback callback) {
        if (!this.cancelled) {
            CoroutineUtils.suppressLayout(this.container, false);
        }

        // The callback is notified whether the animation ended normally or was cancelled.
        callback.onTransitionEnd(this);
    }

    public VisibilityAnimatorListener(ViewGroup container) {
        super();
        this.container = container;
    }
}
