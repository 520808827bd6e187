package app.launcher;

import android.view.View;

public final class AccessibilityDelegateWrapper2 extends AccessibilityDelegateBase {
    public final Object delegate;

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, NodeInfoCompat info) {
        // The wrapped delegate fills the node first, then any collection info is cleared.
        this.mDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
        info.nodeInfo.setCollectionInfo(null);
    }

    public AccessibilityDelegateWrapper2(Object obj) {
        super();
        this.delegate = obj;
    }
}
