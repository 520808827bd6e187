package app.launcher;

import android.content.SharedPreferences;

/**
 * Remote Config's fetch metadata (the last fetch's status and time) in its preferences, written under lock.
 */
public final class ConfigMetadataStore {
    public static final int STATUS_FAILURE = 1;
    public static final int STATUS_THROTTLED = 2;

    public final Object lock = new Object();
    public final SharedPreferences preferences;

    public ConfigMetadataStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void markFailed() {
        synchronized (lock) {
            preferences.edit().putInt("last_fetch_status", STATUS_FAILURE).apply();
        }
    }

    public void markThrottled() {
        synchronized (lock) {
            preferences.edit().putInt("last_fetch_status", STATUS_THROTTLED).apply();
        }
    }
}
