/*
 * Adapts a compat node provider to the platform AccessibilityNodeProvider type. Every override
 * forwards its arguments to the delegate and turns compat node infos back into platform ones with
 * unwrap. A null result from the delegate comes back as null, not as an empty value.
 */
package app.launcher;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The platform node provider standing for an {@link AccessibilityNodeProviderCompat}: each call is
 * passed to {@link #delegate}, with node infos unwrapped from their compat form.
 */
public class AccessibilityHelperBase extends AccessibilityNodeProvider {
    public final AccessibilityNodeProviderCompat delegate;

    public AccessibilityHelperBase(AccessibilityNodeProviderCompat delegate) {
        this.delegate = delegate;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        AccessibilityNodeInfoCompat info = delegate.createAccessibilityNodeInfo(virtualViewId);
        return info == null ? null : info.unwrap();
    }

    @Override
    public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        List<AccessibilityNodeInfoCompat> found = delegate.findAccessibilityNodeInfosByText(text, virtualViewId);
        if (found == null) {
            return null;
        }
        // Each compat info is unwrapped into a new list in the delegate's order, so the list
        // returned is not the delegate's own.
        List<AccessibilityNodeInfo> infos = new ArrayList<>();
        for (AccessibilityNodeInfoCompat info : found) {
            infos.add(info.unwrap());
        }
        return infos;
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        // The delegate's answer is returned as is; this provider adds no handling of its own for
        // any action id.
        return delegate.performAction(virtualViewId, action, arguments);
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        AccessibilityNodeInfoCompat info = delegate.findFocus(focus);
        return info == null ? null : info.unwrap();
    }
}
