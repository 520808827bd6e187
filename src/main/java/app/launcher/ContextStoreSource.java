package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * RemoteConfigLoader's store: the preferences file named for the loader's namespace, opened on first use.
 */
public final class ContextStoreSource implements StoreSource {
    public final Context context;
    public final String namespace;
    private SharedPreferences preferences;

    public ContextStoreSource(Context context, String namespace) {
        this.context = context;
        this.namespace = namespace;
    }

    @Override
    public synchronized Object get() {
        if (preferences == null) {
            preferences = context.getSharedPreferences("FirebaseHeartBeat" + namespace, Context.MODE_PRIVATE);
        }
        return preferences;
    }
}
