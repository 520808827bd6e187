package app.launcher;

import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;

import kotlinx.coroutines.CoroutineScope;

/**
 * The save system: the coroutine scope it works in, the database it saves to and the
 * preferences it keeps its settings in (SaveSystemFactory builds it from the DI scope).
 */
public final class SaveSystem {
    public final CoroutineScope scope;
    public final Database database;
    public final SharedPreferences preferences;

    public SaveSystem(CoroutineScope scope, Database database, SharedPreferences preferences) {
        this.scope = scope;
        this.database = database;
        this.preferences = preferences;
    }
}
