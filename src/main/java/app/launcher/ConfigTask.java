/*
 * Runs one of two jobs for RemoteConfigLoader while holding a lock on the loader. Kind 1 records
 * today's UTC date under the loader's agent key, at most once a day. Any other kind collects every
 * string-set entry as agent/dates JSON, gzips it, encodes it as URL-safe base64 and removes those
 * entries.
 */
package app.launcher;

import android.content.SharedPreferences;
import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

/**
 * RemoteConfigLoader's work by kind. 1 (refresh): records today's use under the loader's agent in its store,
 * once a day. 0 (load): gives the recorded days per agent as gzipped JSON in URL-safe base64 and clears them
 * ("" when none are recorded).
 */
public final class ConfigTask implements Callable<Object> {
    /**
     * This key holds the last date recorded, so a second refresh on the same UTC day writes
     * nothing.
     */
    static final String LAST_USED = "last-used-date";

    public final RemoteConfigLoader loader;
    public final int kind;

    public ConfigTask(RemoteConfigLoader loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public Object call() throws JSONException, IOException {
        SharedPreferences store = (SharedPreferences) loader.store.get();
        // Refresh and load lock the same loader, so a refresh cannot add a day between a load's
        // read of the entries and its removal of them.
        synchronized (loader) {
            if (kind == 1) {
                String today = today();
                if (!today.equals(store.getString(LAST_USED, null))) {
                    String agent = String.valueOf(loader.fallbackStore.get());
                    // The stored set is copied because a set returned by getStringSet must not be
                    // changed in place. Adding today twice leaves one entry.
                    Set<String> days = new HashSet<>(store.getStringSet(agent, new HashSet<>()));
                    days.add(today);
                    store.edit().putString(LAST_USED, today).putStringSet(agent, days).apply();
                }
                return null;
            }
            JSONArray beats = new JSONArray();
            SharedPreferences.Editor editor = store.edit();
            for (Map.Entry<String, ?> entry : store.getAll().entrySet()) {
                // Only string sets count as agent entries. The last-used-date string is kept, so a
                // refresh later the same day adds nothing back.
                if (entry.getValue() instanceof Set) {
                    JSONObject beat = new JSONObject();
                    beat.put("agent", entry.getKey());
                    beat.put("dates", new JSONArray((Set<?>) entry.getValue()));
                    beats.put(beat);
                    editor.remove(entry.getKey());
                }
            }
            // When no sets are found the editor is never applied, so nothing changes and the
            // result is empty.
            if (beats.length() == 0) {
                return "";
            }
            JSONObject payload = new JSONObject();
            payload.put("heartbeats", beats);
            payload.put("version", "2");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
                gzip.write(payload.toString().getBytes("UTF-8"));
            }
            // Removals are applied only after compression finishes. If the write throws, the
            // recorded days stay stored.
            editor.apply();
            // For one agent with one day, the payload
            // {"heartbeats":[{"agent":…,"dates":[…]}],"version":"2"} is gzipped, then encoded with
            // - and _ and no line breaks.
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP | Base64.URL_SAFE);
        }
    }

    private static String today() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // UTC keeps the day boundary the same whatever the device's time zone is.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }
}
