package app.launcher;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Runs {@link ConfigTask}s on the given executor, skipping them when the check on the
 * context fails.
 */
public final class RemoteConfigLoader implements TileMarker2, AsyncLoader {
    public final Executor executor;
    public final Context context;
    public final StoreSource store;
    public final StoreSource fallbackStore;
    public final Set keys;

    public RemoteConfigLoader(Context context, String namespace, Set keys, StoreSource fallbackStore, Executor executor) {
        this.store = new ContextStoreSource(context, namespace);
        this.keys = keys;
        this.executor = executor;
        this.fallbackStore = fallbackStore;
        this.context = context;
    }

    /**
     * Submits task kind 1 unless there are no keys or the check on the context fails.
     */
    public final void refresh() {
        if (keys.size() <= 0) {
            ConfigTasks.immediate(null);
            return;
        }
        // The context check runs after the key check, so an empty key set never reaches it.
        if (!ConfigTasks.isOnline(context)) {
            ConfigTasks.immediate(null);
            return;
        }
        ConfigTask task = new ConfigTask(this, 1);
        ConfigTasks.submit(executor, task);
    }

    /**
     * Submits task kind 0, or yields an empty string when the check on the context fails.
     */
    public final Task load() {
        // Unlike refresh, load does not look at the key set; a failed context check yields an
        // empty string instead of null.
        if (!ConfigTasks.isOnline(context)) {
            return ConfigTasks.immediate("");
        }
        ConfigTask task = new ConfigTask(this, 0);
        return ConfigTasks.submit(executor, task);
    }
}
