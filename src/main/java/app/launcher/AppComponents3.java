package app.launcher;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import dralalio.launcher.savesystem.Database;
import kotlinx.coroutines.CoroutineScope;

/**
 * Holds nine dependencies as final fields set once in the constructor. No argument is checked, so
 * a null passed in stays null in its field.
 */
public final class AppComponents3 {
    public final IconStore repository;
    public final CoroutineScope cache;
    public final AppMapHolder scheduler;
    public final Database database;
    public final Analytics uiHandler;
    public final SortKey sessionStore;
    public final ThemeSettings2 resolver;
    public final PackageManager packageManager;
    public final SharedPreferences preferences;

    public AppComponents3(IconStore repository, CoroutineScope cache, AppMapHolder scheduler, Database database, Analytics uiHandler, SortKey sessionStore, ThemeSettings2 resolver, PackageManager packageManager, SharedPreferences preferences) {
        super();
        this.repository = repository;
        this.cache = cache;
        this.scheduler = scheduler;
        this.database = database;
        this.uiHandler = uiHandler;
        this.sessionStore = sessionStore;
        this.resolver = resolver;
        this.packageManager = packageManager;
        this.preferences = preferences;
    }
}
