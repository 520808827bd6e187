package app.launcher;

import android.content.SharedPreferences;

/**
 * What the monthly database cleanup (DatabaseCleanupJob) needs: the app scope, the database and the
 * preferences that keep the last cleanup time.
 */
public final class DatabaseCleaner {
    public final CoroutineScopeHolder scopeHolder;
    public final AppDatabase database;
    public final SharedPreferences preferences;

    public DatabaseCleaner(CoroutineScopeHolder scopeHolder, AppDatabase database, SharedPreferences preferences) {
        this.scopeHolder = scopeHolder;
        this.database = database;
        this.preferences = preferences;
    }
}
