/*
 * Accessibility helper that hands its node provider to the base class and adds no extra data to
 * node info.
 */
package app.launcher;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

public final class AccessibilityNodeHelper extends AccessibilityHelperBase {
    public AccessibilityNodeHelper(AccessibilityNodeProviderCompat holder) {
        super(holder);
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int i, AccessibilityNodeInfo accessibilityNodeInfo, String str, Bundle bundle) {
        // getClass throws NullPointerException if delegate is null; otherwise the call has no
        // effect.
        this.delegate.getClass();
    }
}
