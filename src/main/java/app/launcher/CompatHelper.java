/*
 * Static helpers that order an accessibility node's traversal after a view and store a periodic
 * flag in a PersistableBundle under EXTRA_IS_PERIODIC.
 */
package app.launcher;

import android.os.PersistableBundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class CompatHelper {
    public static void setTraversalAfter(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        accessibilityNodeInfo.setTraversalAfter(view);
    }

    public static void putIsPeriodic(PersistableBundle persistableBundle, boolean isPeriodic) {
        persistableBundle.putBoolean("EXTRA_IS_PERIODIC", isPeriodic);
    }
}
