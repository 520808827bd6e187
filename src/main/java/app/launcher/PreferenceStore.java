package app.launcher;

import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's store of configuration values (flags, limits, version lists) kept in SharedPreferences.
 * A value stored as text holding a JSON literal is read as that value: "true" as a Boolean, "12" as
 * a number, "[907, 908]" as a list; any other text is read as itself.
 */
public class PreferenceStore {
    public final SharedPreferences preferences;

    public PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** The value stored under key, or null when there is none. */
    public Object get(String key) {
        Object value = preferences.getAll().get(key);
        if (!(value instanceof String)) {
            return value;
        }
        String text = (String) value;
        try {
            JSONTokener tokener = new JSONTokener(text);
            Object parsed = tokener.nextValue();
            // Text that isn't a whole JSON literal (a bare word, trailing input) stays text.
            if (parsed instanceof String || tokener.nextClean() != 0) {
                return text;
            }
            return fromJson(parsed);
        } catch (JSONException e) {
            return text;
        }
    }

    /** The list stored under key, or null when there is none or the value isn't a list. */
    public List readList(String key) {
        Object value = get(key);
        return value instanceof List ? (List) value : null;
    }

    private static Object fromJson(Object value) throws JSONException {
        if (value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i)));
            }
            return list;
        }
        return value;
    }

    /**
     * Every stored value, each read as {@link #get} reads it; waits until the file has been read
     * from disk (LoadSettingsCoroutine loads the settings this way off the main thread).
     */
    public Map load() {
        Map result = new LinkedHashMap();
        for (Object key : preferences.getAll().keySet()) {
            result.put(key, get((String) key));
        }
        return result;
    }
}
