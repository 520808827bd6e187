/*
 * An accessibility service that handles no events. It only exposes itself through a static weak
 * reference, which is set on connection and cleared on unbind.
 */
package dralalio.launcher.lock_screen;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;

import app.LockScreenCompanion;

import java.lang.ref.WeakReference;

public final class LockScreenService extends AccessibilityService {
    public static final LockScreenCompanion Companion = new LockScreenCompanion();
    /**
     * The reference is weak so the static field cannot keep the service alive. Both the reference
     * and its referent may be null.
     */
    public static WeakReference instance;

    @Override
    public final void onAccessibilityEvent(AccessibilityEvent event) {}

    @Override
    public final void onInterrupt() {}

    @Override
    public final void onServiceConnected() {
        instance = new WeakReference(this);
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        instance = null;
        return false;
    }
}
