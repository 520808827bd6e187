/*
 * Keeps a ghost view in a parent group's overlay while a transition runs, detaching it on pause
 * and reattaching it on resume. On end it clears the save-overlay tag on the original view,
 * removes the ghost and unregisters itself, so it reacts to only one end of the transition.
 */
package app.launcher;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import dralalio.launcher.R;

import java.util.ArrayList;

public final class OverlayTransition extends TransitionBase {
    public final View ghostView;
    public final View originalView;
    public final ViewGroup parentGroup;
    public final Transition transition;

    public OverlayTransition(Transition transition, ViewGroup parentGroup, View ghostView, View view) {
        this.transition = transition;
        this.parentGroup = parentGroup;
        this.ghostView = ghostView;
        this.originalView = view;
    }

    @Override
    public final void onTransitionResume() {
        View view = this.ghostView;
        // A ghost with no parent is put back in the overlay; one still attached makes resume
        // cancel the whole transition instead.
        if (view.getParent() == null) {
            this.parentGroup.getOverlay().add(view);
        } else {
            // Cancel the running transition: stop its animators and notify its listeners
            TransitionImpl transitionImpl = this.transition;
            ArrayList animators = transitionImpl.currentAnimators;
            int size = animators.size();
            // Animators are cancelled from the last index down to the first.
            while (--size >= 0) {
                ((Animator) animators.get(size)).cancel();
            }
            ArrayList listeners = transitionImpl.listeners;
            if (listeners != null && listeners.size() > 0) {
                // Listeners are notified from a copy, so one that removes itself during
                // onTransitionCancel does not disturb the loop.
                ArrayList listenersCopy = (ArrayList) transitionImpl.listeners.clone();
                int count = listenersCopy.size();
                for (int i = 0; i < count; i++) {
                    ((TransitionListener) listenersCopy.get(i)).onTransitionCancel();
                }
            }
        }
    }

    @Override
    public final void onTransitionPause() {
        this.parentGroup.getOverlay().remove(this.ghostView);
    }

    @Override
    public final void onTransitionEnd(TransitionImpl transitionImpl) {
        this.originalView.setTag(R.id.save_overlay_view, null);
        this.parentGroup.getOverlay().remove(this.ghostView);
        transitionImpl.removeListener(this);
    }
}
