package app.launcher;

import android.net.Uri;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The cache of the device's settings provider values (ServiceHelper kind 7): the provider's address, the values
 * read so far by key (and per parsed type), and the generation token a reset renews. {@link #dirty} is the flag
 * that SettingsChangeObserver sets when the provider reports a change, so the next read starts afresh.
 */
public final class SettingsCache {
    public static final Uri uri = Uri.parse("content://com.google.android.gsf.gservices");
    public static final AtomicBoolean dirty = ChangeFlag.changed;
    public static final String[] projection = new String[0];
    public static HashMap<String, String> cache;
    public static final HashMap<String, Boolean> cacheB = new HashMap<>(16, 1.0f);
    public static final HashMap<String, Integer> cacheC = new HashMap<>(16, 1.0f);
    public static final HashMap<String, Long> cacheD = new HashMap<>(16, 1.0f);
    public static final HashMap<String, Float> cacheE = new HashMap<>(16, 1.0f);
    public static Object token;

    private SettingsCache() {
    }

    /** Keeps a value read from the provider, unless the cache was reset (a new token) while it was read. */
    public static void putValue(Object readToken, String key, String value) {
        synchronized (SettingsCache.class) {
            if (readToken == token) {
                cache.put(key, value);
            }
        }
    }
}
