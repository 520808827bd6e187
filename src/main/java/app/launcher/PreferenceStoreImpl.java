package app.launcher;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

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
        refresh(false);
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

    /** The value under key: this store's own, else the fetched configuration's (the remote settings). */
    @Override
    public Object get(String key) {
        Object own = super.get(key);
        return own != null ? own : ((SettingsStore4) settings).get(key);
    }

    /**
     * Refreshes the configuration (when the store is made, and by "refreshremoteconfig"): Remote Config's fetcher fetches
     * it and the values it gives replace the remote settings (whose listeners are told; a key it no longer gives reads its
     * default); a failed fetch keeps the values there are. Then this store's listeners are told to read them again.
     * Force asks for a fetch whatever the last one's age.
     */
    public void refresh(boolean force) {
        new RemoteConfigFetcher(new ConfigMetadataStore(preferences)).fetch(force ? 0L : 43200L, null, Collections.emptyMap())
                .addOnCompleteListener(fetched -> {
                    if (fetched.isSuccessful()) {
                        SharedPreferences.Editor remote = ((SettingsStore4) settings).preferences.edit().clear();
                        for (Map.Entry<?, ?> value : ((Map<?, ?>) fetched.getResult()).entrySet()) {
                            remote.putString((String) value.getKey(), (String) value.getValue());
                        }
                        remote.commit();
                    }
                    onSharedPreferenceChanged(null, null);
                });
    }
}
