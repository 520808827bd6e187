package app.launcher;

import android.os.Bundle;

/**
 * Static helpers that the app's files call under this name (add members as their callers come
 * in); for now only the owner class that DefaultPicker's function reference names.
 */
public class CursorUtil {

    /** Logs an analytics event with no parameters through the app's analytics (ProStore). */
    public static void logEvent(ProStore analytics, String name) {
        analytics.logEvent(new Bundle(), name);
    }
}
