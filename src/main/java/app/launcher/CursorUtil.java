package app.launcher;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;

/**
 * Static helpers that the app's files call under this name (the owner class that DefaultPicker's
 * function reference names).
 */
public class CursorUtil {

    /** Logs an analytics event with no parameters through the app's analytics (ProStore). */
    public static void logEvent(ProStore analytics, String name) {
        analytics.logEvent(new Bundle(), name);
    }

    /**
     * A scope of its own inside the owner's lifecycle scope: cancelled with the owner, and cancelling it
     * leaves the owner's scope running (PurchaseProBanner's scope).
     */
    public static CoroutineScope createScope(LifecycleOwner owner) {
        CoroutineContext context = LifecycleOwnerKt.getLifecycleScope(owner).getCoroutineContext();
        return CoroutineScopeKt.CoroutineScope(context.plus(SupervisorKt.SupervisorJob(JobKt.getJob(context))));
    }

    /** Records a quick action's run as an open of that item (QuickAction.performAction's last step). */
    public static void onActionPerformed(AppActionHandler handler, QuickAction action, LayoutItem layoutItem) {
        handler.launchThrottled(action, layoutItem, -1);
    }

    /** Logs a settings row's tap (its preference key) as an analytics event. */
    public static void logPreference(ProStore analytics, String key) {
        logEvent(analytics, key);
    }

    /**
     * A scope of its own inside a parent scope (AbstractTask's, inside its activity's lifecycle scope):
     * cancelled with the parent, and cancelling it leaves the parent running.
     */
    public static CoroutineScope wrap(CoroutineScope parent) {
        CoroutineContext context = parent.getCoroutineContext();
        return CoroutineScopeKt.CoroutineScope(context.plus(SupervisorKt.SupervisorJob(JobKt.getJob(context))));
    }

    /** Logs a settings switch's new state as an analytics event (its name says on or off). */
    public static void logToggle(ProStore analytics, String name) {
        logEvent(analytics, name);
    }
}
