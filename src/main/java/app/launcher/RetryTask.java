package app.launcher;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands one runtime-permission result to a listener PermissionChecker keeps (ContextHolder2 posts one
 * per permission to each of the checker's listeners).
 */
public final class RetryTask implements Function1<Object, Unit> {
    public final Activity activity;
    public final String permission;
    public final boolean granted;

    public RetryTask(Activity activity, String permission, boolean granted) {
        this.activity = activity;
        this.permission = permission;
        this.granted = granted;
    }

    @Override
    public Unit invoke(Object listener) {
        ((NotificationHost) listener).onPermissionResult(activity, permission, granted);
        return Unit.INSTANCE;
    }
}
