package app.launcher;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * The permission service the registry hands out under this type (callers cast it to the class that
 * does the rest of the work). {@link #INSTANCE} checks a permission for a context without one.
 */
public interface PermissionManager {
    PermissionManager INSTANCE = new PermissionManager() {
    };

    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the app's own process.
     */
    default int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
