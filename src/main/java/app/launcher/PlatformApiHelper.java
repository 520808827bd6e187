/*
 * Static helpers that each forward one call to a platform API: building a RemoteAction, casting to
 * a pin-item request, and setting StrictMode and JobInfo builder options.
 */
package app.launcher;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.app.job.JobInfo;
import android.content.pm.LauncherApps;
import android.graphics.drawable.Icon;
import android.os.StrictMode;

public abstract class PlatformApiHelper {

    public static RemoteAction createRemoteAction(
            Icon icon, CharSequence title, CharSequence contentDescription, PendingIntent intent
    ) {
        return new RemoteAction(icon, title, contentDescription, intent);
    }

    public static void consumePinItemRequest(Object request) {
        // Only checks that the object is a PinItemRequest.
        LauncherApps.PinItemRequest pinItemRequest = (LauncherApps.PinItemRequest) request;
    }


    public static void doNothing() {
    }

    /**
     * Changes the given builder in place; the caller still has to build the policy and apply it.
     */
    public static void detectUnsafeContentUri(StrictMode.VmPolicy.Builder builder) {
        builder.detectContentUriWithoutPermission();
    }

    /**
     * Both JobInfo helpers change only the builder passed in; the constraint takes effect once the
     * caller builds and schedules the job.
     */
    public static void requireStorageNotLow(JobInfo.Builder builder, boolean state) {
        builder.setRequiresStorageNotLow(state);
    }

    public static void requireBatteryNotLow(JobInfo.Builder builder, boolean state) {
        builder.setRequiresBatteryNotLow(state);
    }
}
