package app.launcher;

import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;

import kotlinx.coroutines.CoroutineScope;

/**
 * The services that DependencyFactory2 builds from the registry, in its constructor's order: the app scope, the apps'
 * map, the database, the default preferences and the icon model. Nothing looks it up.
 */
public final class ServiceBundle2 {
    public final CoroutineScope scope;
    public final AppMapHolder appMap;
    public final Database database;
    public final SharedPreferences preferences;
    public final IconModel iconModel;

    public ServiceBundle2(CoroutineScope scope, AppMapHolder appMap, Database database, SharedPreferences preferences,
                          IconModel iconModel) {
        this.scope = scope;
        this.appMap = appMap;
        this.database = database;
        this.preferences = preferences;
        this.iconModel = iconModel;
    }
}
