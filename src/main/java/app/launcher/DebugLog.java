package app.launcher;

import android.util.Log;

/**
 * The launcher's debug log: messages go to logcat under one tag, and only when that tag is
 * loggable at the given priority (isEnabled(2) = verbose).
 */
public final class DebugLog {
    public static final String TAG = "Launcher";
    public static final DebugLog logger = new DebugLog();

    public static boolean isEnabled(int priority) {
        return Log.isLoggable(TAG, priority);
    }

    public final void log(String message) {
        if (isEnabled(Log.DEBUG)) {
            Log.d(TAG, message);
        }
    }
}
