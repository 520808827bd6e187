/*
 * Callback for the end of an action bar overlay animation; phase picks what it does. Phase 0
 * finishes a hide: it resets translations, hides the action bar container, clears the running
 * animator, notifies and drops the listener, and asks the overlay layout to reapply insets. Any
 * other phase only clears the animator and requests a new layout.
 */
package app.launcher;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import java.util.WeakHashMap;

public final class OverlayHideRunnable extends ViewLifecycleAdapter {
    public final int phase;
    public final OverlayOwner owner;

    public OverlayHideRunnable(OverlayOwner owner, int i) {
        super();
        this.phase = i;
        this.owner = owner;
    }

    @Override
    public final void onReady() {
        int phase = this.phase;
        OverlayOwner owner = this.owner;
        switch (phase) {
            case 0:
                View view;
                // Translations are reset only when hideContentOnExit is set and a content view
                // exists; otherwise they stay where the animation left them.
                if (owner.hideContentOnExit && (view = owner.contentView) != null) {
                    view.setTranslationY(0.0f);
                    owner.actionBarContainer.setTranslationY(0.0f);
                }
                // 8 is View.GONE.
                owner.actionBarContainer.setVisibility(8);
                owner.actionBarContainer.setTransitioning(false);
                owner.currentAnimator = null;

                TransitionListener transitionListener = owner.listener;
                if (transitionListener != null) {
                    transitionListener.onHidden(owner.hideListener);
                    // Both fields are cleared after the call, so the listener fires only once per
                    // hide.
                    owner.hideListener = null;
                    owner.listener = null;
                }
                ActionBarOverlayLayout layout = owner.overlayLayout;
                if (layout != null) {
                    WeakHashMap viewStates = ViewStateRegistry.viewStates;
                    InsetsCompat.requestApplyInsets(layout);
                    return;
                }
                return;
            default:
                owner.currentAnimator = null;
                owner.actionBarContainer.requestLayout();
                return;
        }
    }
}
