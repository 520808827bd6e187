package app.launcher;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands one runtime-permission result to a listener PermissionChecker keeps (ContextHolder2 posts one
 * per permission to each of the checker's listeners); a kind-2 task pins a shortcut instead.
 */
public final class RetryTask implements Function1<Object, Unit> {
    public final Activity activity;
    public final String permission;
    public final boolean granted;

    public RetryTask(Activity activity, String permission, boolean granted) {
        this.activity = activity;
        this.permission = permission;
        this.granted = granted;
        this.kind = 0;
        this.intent = null;
        this.manager = null;
    }

    /** Kind 2 (createShortcutContinuation): the shortcut a config activity's result intent asks to pin; not a permission result. */
    public final int kind;
    public final android.content.Intent intent;
    public final NougatShortcutManager manager;

    public RetryTask(int kind, android.content.Intent intent, NougatShortcutManager manager, boolean accept) {
        this.activity = null;
        this.permission = null;
        this.granted = accept;
        this.kind = kind;
        this.intent = intent;
        this.manager = manager;
    }

    @Override
    public Unit invoke(Object listener) {
        if (kind == 2) {
            // A shortcut task: its intent's pin request is pinned on the manager's task runner; there is no permission result.
            ((ShortcutRepository) manager.taskRunner).runTask(11, this);
            return Unit.INSTANCE;
        }
        ((NotificationHost) listener).onPermissionResult(activity, permission, granted);
        return Unit.INSTANCE;
    }
}
