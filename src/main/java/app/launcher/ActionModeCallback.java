/*
 * Callbacks for an action bar context view animation, sharing a pending flag. bindView sets the
 * flag, and onDismiss runs the view's static action and clears it. onReady does nothing while the
 * flag is set; otherwise it clears a view field and applies visibilityFlags.
 */
package app.launcher;

import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

/**
 * Animation listener that applies the final visibility to an {@link ActionBarContextView}
 * unless the animation was canceled.
 */
public final class ActionModeCallback implements ViewCallback2 {

    public final ActionBarContextView actionBarView;
    /**
     * Read only in onReady, so it must be assigned before that callback runs.
     */
    public int visibilityFlags;
    public boolean dismissPending;

    public ActionModeCallback(ActionBarContextView actionBarView) {
        this.actionBarView = actionBarView;
        dismissPending = false;
    }

    @Override
    public void onDismiss() {
        ActionBarContextView.n34rUNfD1yFOyiDeIGd8fx(actionBarView);
        dismissPending = false;
    }

    @Override
    public void onReady() {
        // A bindView with no onDismiss after it suppresses the final visibility update.
        if (dismissPending) {
            return;
        }

        actionBarView.KaL9npLzH0mgGTfG0VguBmaaOA = null;
        ActionBarContextView.csuKXDIQovdidunMPUqRRS0(actionBarView, visibilityFlags);
    }

    @Override
    public void bindView(View view) {
        dismissPending = true;
    }
}
