/*
 * Wraps a view that implements the platform CollapsibleActionView in a FrameLayout, so it can
 * serve as the AndroidX CollapsibleActionView and forward expand and collapse calls to that view.
 */
package app.launcher;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

public final class ActionViewWrapper extends FrameLayout implements androidx.appcompat.view.CollapsibleActionView {
    public final CollapsibleActionView actionView;

    public ActionViewWrapper(View view) {
        super(view.getContext());
        // The cast throws ClassCastException for a view without the platform interface, before the
        // view is added as a child.
        this.actionView = (CollapsibleActionView) view;
        this.addView(view);
    }

    @Override
    public final void onActionViewExpanded() {
        this.actionView.onActionViewExpanded();
    }

    @Override
    public final void onActionViewCollapsed() {
        this.actionView.onActionViewCollapsed();
    }
}
