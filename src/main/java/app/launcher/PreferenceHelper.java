package app.launcher;

import android.content.SharedPreferences;

/**
 * Writes to the launcher's shared preferences.
 */
public final class PreferenceHelper {
    private PreferenceHelper() {
    }

    /** Stores value under key, applied asynchronously. */
    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
