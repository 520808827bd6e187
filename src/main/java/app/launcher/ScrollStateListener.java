/*
 * Keeps a popup's send button selected while its list can still scroll up, that is, while content
 * lies above the visible top.
 */
package app.launcher;

import android.view.View;

public final class ScrollStateListener implements View.OnScrollChangeListener {
    public final BooleanValue state;
    public final ActionPopup binding;

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        BooleanValue currentState = this.state;
        boolean flag;
        ActionPopup panel = this.binding;
        // A pending flag suppresses the selection once and is then cleared
        if (currentState.enabled) {
            flag = false;
            currentState.enabled = false;
        } else {
            // Only the list's current position matters; the scroll offsets passed in are ignored,
            // so the state is recomputed on each callback.
            flag = panel.getRecyclerView().canScrollVertically(-1);
        }

        panel.getBinding().sendButton.setSelected(flag);
    }

    public ScrollStateListener(BooleanValue state, ActionPopup binding) {
        super();
        this.state = state;
        this.binding = binding;
    }
}
