/*
 * Passes true to CoroutineUtils.suppressLayout for the container while its transition is paused,
 * and false when the transition resumes, is cancelled or ends.
 */
package app.launcher;

import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

public final class VisibilityAnimatorListener extends TransitionListenerAdapter {
    public final ViewGroup container;
    public boolean cancelled = false;

    @Override
    public final void onTransitionPause(Transition transition) {
        CoroutineUtils.suppressLayout(this.container, true);
    }

    @Override
    public final void onTransitionResume(Transition transition) {
        CoroutineUtils.suppressLayout(this.container, false);
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
        CoroutineUtils.suppressLayout(this.container, false);
        // Recorded so that an end arriving after this cancel does not pass false a second time.
        this.cancelled = true;
    }

    @Override
    public final void onTransitionEnd(Transition callback) {
        // An end without a prior cancel is the only case where false is passed here; after a
        // cancel, the cancel has already done it.
        if (!this.cancelled) {
            CoroutineUtils.suppressLayout(this.container, false);
        }

        // The listener removes itself from the transition whether it ended normally or was cancelled.
        callback.removeListener(this);
    }

    public VisibilityAnimatorListener(ViewGroup container) {
        super();
        this.container = container;
    }
}
