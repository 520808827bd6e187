package app.launcher;

import android.app.Activity;

/**
 * A listener PermissionChecker keeps (once each) to hear about permission results: the activity
 * hands each one the result of every runtime-permission request it gets back.
 */
public interface NotificationHost {
    void onPermissionResult(Activity activity, String permission, boolean granted);
}
