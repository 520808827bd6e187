package app.launcher;

import android.content.SharedPreferences;

/**
 * Boolean preference helpers (a catch-all of statics).
 */
public final class BoolPrefs {
    private BoolPrefs() {
    }

    /** Stores the value under the key (applied in the background). */
    public static void set(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
