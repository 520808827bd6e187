package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * The remote settings (feature flags and limits fetched from the server), kept in the app's own
 * SharedPreferences file and read as {@link PreferenceStore} values. Built from the context on a
 * background thread at startup; the registry hands it out as {@link SettingsStore3}.
 */
public final class SettingsStore4 extends PreferenceStore implements SettingsStore3, SharedPreferences.OnSharedPreferenceChangeListener {
    /** Objects that follow changes of the remote settings ({@link StateSource}); they add themselves. */
    public final ArrayList listeners = new ArrayList();
    /** Whether the user allowed analytics (set when the first-start terms are accepted). */
    public boolean value;

    public SettingsStore4(Context context) {
        super(context.getSharedPreferences("remote_settings", Context.MODE_PRIVATE));
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        for (Object listener : new ArrayList(listeners)) {
            ((StateSource) listener).onSettingsChanged();
        }
    }

    /** The value under key if it is a Boolean, else null. */
    public Boolean getBoolean(String key) {
        Object stored = get(key);
        return stored instanceof Boolean ? (Boolean) stored : null;
    }

    /** The value under key as a Long if it is a number, else null. */
    public Long getLong(String key) {
        Object stored = get(key);
        return stored instanceof Number ? Long.valueOf(((Number) stored).longValue()) : null;
    }

    /** The value under key as an Integer if it is a whole number, else null. */
    public Integer getInt(String key) {
        Long stored = getLong(key);
        // A value that isn't a whole number ("1.5") reads as absent.
        if (stored != null && ((Number) get(key)).doubleValue() % 1 != 0) {
            return null;
        }
        return stored != null ? Integer.valueOf(stored.intValue()) : null;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

    /** The remote setting under key as text; a missing one is the static empty value. */
    public ConfigValue getConfig(String key) {
        Object stored = get(key);
        if (stored == null) {
            return new ConfigValue(ConfigValue.SOURCE_STATIC, "");
        }
        return new ConfigValue(ConfigValue.SOURCE_REMOTE, String.valueOf(stored));
    }
}
