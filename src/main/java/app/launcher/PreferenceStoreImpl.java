package app.launcher;

import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * The registry's {@link PreferenceStore} (built by StoreFactory): configuration values and flags
 * read from the app's SharedPreferences. Objects that follow changes ({@link StateSource}) add
 * themselves to {@link #listeners} and are called after a value there changes.
 */
public final class PreferenceStoreImpl extends PreferenceStore implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final SettingsStore3 settings;
    public final EventDispatcher eventDispatcher;
    public final PreferenceStoreHolder holder;
    /** Objects that follow changes of the stored values ({@link StateSource}); they add themselves. */
    public final ArrayList listeners = new ArrayList();
    /** Set once the launcher's upgrade steps have moved the old settings over. */
    public boolean isMigrated;

    public PreferenceStoreImpl(SettingsStore3 settings, SharedPreferences preferences, EventDispatcher eventDispatcher,
            PreferenceStoreHolder holder) {
        super(preferences);
        this.settings = settings;
        this.eventDispatcher = eventDispatcher;
        this.holder = holder;
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        for (Object listener : new ArrayList(listeners)) {
            ((StateSource) listener).onSettingsChanged();
        }
    }

    /** The flag under key if it is stored as a Boolean, else null. */
    public Boolean getFlag(String key) {
        Object stored = get(key);
        return stored instanceof Boolean ? (Boolean) stored : null;
    }

    /** The value under key as text (RemoteConfigImpl's reads, ProPurchaseManager), or null when there is none. */
    public String getString(String key) {
        Object stored = get(key);
        return stored != null ? String.valueOf(stored) : null;
    }

    /** The value under key if it is a number, else null. */
    public Number getNumber(String key) {
        Object stored = get(key);
        return stored instanceof Number ? (Number) stored : null;
    }

    /** The value under key as PreferenceStore reads it. */
    public Object getValue(String key) {
        return get(key);
    }

    /**
     * Refreshes the configuration ("refreshremoteconfig"): the values live in the preferences (no remote fetch runs
     * in this build), so the listeners are told to read them again; force is taken for the callers' shape.
     */
    public void refresh(boolean force) {
        onSharedPreferenceChanged(null, null);
    }
}
