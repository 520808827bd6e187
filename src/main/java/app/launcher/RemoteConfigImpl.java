package app.launcher;

import android.content.SharedPreferences;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The registry's PreferenceStore with typed reads of the remote config values (ProPurchaseManager
 * casts its PreferenceStore to it): product ids, the purchase screen version, promotion flags.
 */
public class RemoteConfigImpl extends PreferenceStore {
    public final Listeners listeners = new Listeners();

    public RemoteConfigImpl(SharedPreferences preferences) {
        super(preferences);
    }

    /** The value under key as text, or null when there is none. */
    public String getString(String key) {
        Object value = get(key);
        return value != null ? String.valueOf(value) : null;
    }

    /** The value under key when it is a number, else null. */
    public Number getNumber(String key) {
        Object value = get(key);
        return value instanceof Number ? (Number) value : null;
    }

    /** The value under key as PreferenceStore reads it (Boolean, number, list or text). */
    public Object getValue(String key) {
        return get(key);
    }

    /** The objects told about config changes. */
    public static final class Listeners {
        public final List<RemoteConfigListener> items = new CopyOnWriteArrayList<>();

        public void register(RemoteConfigListener listener) {
            if (!items.contains(listener)) {
                items.add(listener);
            }
        }
    }
}
