/*
 * Immutable holder of shared services: store holds the CoroutineScopeHolder, loader the
 * PermissionHelper, database the save-system Database and session the SortKey.
 */
package app.launcher;

import dralalio.launcher.savesystem.Database;

public final class ComponentContext {
    public final CoroutineScopeHolder store;
    public final PermissionHelper loader;
    public final Database database;
    public final SortKey session;

    public ComponentContext(CoroutineScopeHolder store, PermissionHelper loader, Database database, SortKey session) {
        this.store = store;
        this.loader = loader;
        this.database = database;
        this.session = session;
    }
}
