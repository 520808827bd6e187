/*
 * End-icon behavior whose setUp, for stateId 0, drops the host's pending callback and removes the
 * end icon's long-click listener and accessibility delegate; with any other stateId, setUp does
 * nothing.
 */
package app.launcher;

import com.google.android.material.internal.CheckableImageButton;

public final class ViewLongClickClearer extends EndIconBehavior {
    public final int stateId;

    @Override
    public final void setUp() {
        switch (this.stateId) {
            case 0:
                // Clearing the pending callback first means no stale callback stays on the host
                // once the listeners are removed.
                EndIconHost endIconHost = this.host;
                endIconHost.pendingCallback = null;
                CheckableImageButton endIconView = endIconHost.endIconView;
                endIconView.setOnLongClickListener(null);
                ViewUtils.setAccessibilityDelegate(endIconView, null);
                return;
            default:
                return;
        }
    }

    public ViewLongClickClearer(EndIconHost endIconHost, int i) {
        super(endIconHost);
        this.stateId = i;
    }
}
