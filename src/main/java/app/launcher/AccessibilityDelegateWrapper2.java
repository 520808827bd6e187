/*
 * Accessibility delegate that lets the default node setup run, then removes any collection info
 * from the host's node.
 */
package app.launcher;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibilityDelegateWrapper2 extends AccessibilityDelegateCompat {
    public final Object delegate;

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // Must come after super, since super may fill in collection info that an earlier clear
        // would not remove.
        info.unwrap().setCollectionInfo(null);
    }

    public AccessibilityDelegateWrapper2(Object obj) {
        super();
        this.delegate = obj;
    }
}
