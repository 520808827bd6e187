/*
 * Sets one boolean preference through a fresh editor, returning before the value reaches disk.
 */
package app.launcher;

import android.content.SharedPreferences;

/**
 * One-value SharedPreferences writes, applied asynchronously.
 */
public final class PrefUtils {
    private PrefUtils() {
    }

    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        // apply() commits to memory at once and writes in the background, reporting no failure.
        prefs.edit().putBoolean(key, value).apply();
    }
}
