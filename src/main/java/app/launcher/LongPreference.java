/*
 * Caches one long preference stored in SharedPreferences under a fixed key. getValue reads storage
 * lazily, and setValue writes through and updates the cache.
 */
package app.launcher;

import android.content.SharedPreferences;

public final class LongPreference {
    public long value;
    public boolean loaded;
    public final PreferenceProvider preferences;
    public final String key;
    public final long defaultValue;

    public final void setValue(long newValue) {
        SharedPreferences.Editor editor = preferences.getSharedPreferences().edit();
        editor.putLong(this.key, newValue);
        // apply queues the disk write. Setting value here as well keeps an already loaded cache
        // equal to the stored key.
        editor.apply();
        value = newValue;
    }

    public LongPreference(PreferenceProvider preferences, String key, long defaultValue) {
        this.preferences = preferences;
        SchemaDatabase.validateName(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final long getValue() {
        // Only the first call reads storage. Later calls return the field, so writes that bypass
        // this object are not seen.
        if (!loaded) {
            loaded = true;
            value = preferences.getSharedPreferences().getLong(key, defaultValue);
        }
        return value;
    }
}
