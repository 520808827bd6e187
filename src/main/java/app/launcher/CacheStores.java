package app.launcher;

import android.content.Context;

import kotlinx.coroutines.Deferred;

/**
 * The four startup jobs LauncherStartup starts on the IO dispatcher (context, resolve, database
 * setup, upgrade), kept with the context they were started for.
 */
public final class CacheStores {
    public final Context context;
    public final Deferred contextJob;
    public final Deferred resolveJob;
    public final Deferred databaseJob;
    public final Deferred upgradeJob;

    public CacheStores(Context context, Deferred contextJob, Deferred resolveJob, Deferred databaseJob, Deferred upgradeJob) {
        this.context = context;
        this.contextJob = contextJob;
        this.resolveJob = resolveJob;
        this.databaseJob = databaseJob;
        this.upgradeJob = upgradeJob;
    }
}
