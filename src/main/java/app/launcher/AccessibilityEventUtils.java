/*
 * Static wrappers that forward reads and writes of an AccessibilityEvent's content-change-type
 * bits straight to the event itself.
 */
package app.launcher;

import android.view.accessibility.AccessibilityEvent;

public abstract class AccessibilityEventUtils {
    public static void setContentChangeTypes(AccessibilityEvent accessibilityEvent, int i) {
        accessibilityEvent.setContentChangeTypes(i);
    }

    public static int getContentChangeTypes(AccessibilityEvent accessibilityEvent) {
        return accessibilityEvent.getContentChangeTypes();
    }
}
