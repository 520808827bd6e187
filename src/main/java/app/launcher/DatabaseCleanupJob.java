package app.launcher;

import android.content.SharedPreferences;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;

/**
 * The monthly database cleanup: on the IO dispatcher, compacts the database (VACUUM) and stamps
 * LAST_AUTO_CLEANUP_DB_TIME so the next one runs 30 days later.
 */
public final class DatabaseCleanupJob {
    public final CoroutineScopeHolder scopeHolder;
    public final AppDatabase database;
    public final SharedPreferences preferences;

    public DatabaseCleanupJob(CoroutineScopeHolder scopeHolder, AppDatabase database, SharedPreferences preferences) {
        this.scopeHolder = scopeHolder;
        this.database = database;
        this.preferences = preferences;
        Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, this::clean);
    }

    public final void clean() {
        // A failed cleanup is logged and not stamped, so it is tried again at the next start.
        try {
            this.database.getOpenHelper().getWritableDatabase().execSQL("VACUUM");
        } catch (RuntimeException e) {
            ErrorLogger.log(e);
            return;
        }
        this.preferences.edit().putLong("dralalio.launcher.key.LAST_AUTO_CLEANUP_DB_TIME", System.currentTimeMillis()).apply();
    }
}
