package app.launcher;

import android.view.View;

/**
 * An attached view that a layout places new items against (LoopingLayoutAnchor reads its edges).
 */
public abstract class LayoutAnchorBase {
    public final View view;

    public LayoutAnchorBase(View view) {
        this.view = view;
    }
}
