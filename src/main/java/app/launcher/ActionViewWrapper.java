package app.launcher;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

public final class ActionViewWrapper extends FrameLayout implements yG8HOhHLaz61tVstelozj {
    public final CollapsibleActionView actionView;

    public ActionViewWrapper(View view) {
        super(view.getContext());
        this.actionView = (CollapsibleActionView) view;
        this.addView(view);
    }

    @Override
    public final void OvhJJXtYVx8xo8ex4x1n80vXSR9L() {
        this.actionView.onActionViewExpanded();
    }

    @Override
    public final void pBJSbLlrmbyyqrfr3OZoiBXeIgV() {
        this.actionView.onActionViewCollapsed();
    }
}
