/*
 * Static pass-through helpers that forward shared-element readiness and runtime-permission calls
 * to the platform, adding no state or checks of their own.
 */
package app.launcher;

import android.app.Activity;
import android.app.SharedElementCallback;

public abstract class ActivityCompatHelper {
    /**
     * The argument must be an OnSharedElementsReadyListener; any other type fails the cast with a
     * ClassCastException.
     */
    public static void notifySharedElementsReady(final Object object) {
        ((SharedElementCallback.OnSharedElementsReadyListener) object).onSharedElementsReady();
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static void requestPermissionsCompat(
            Activity activity, String[] permissions, int requestCode
    ) {
        activity.requestPermissions(permissions, requestCode);
    }
}
