/*
 * A final holder for the scope, app map, database, analytics and sort key given to each
 * AppListLoader. Several field names do not match their types (executor is a Database, iconCache
 * is an Analytics, listener is a SortKey), so rely on the types.
 */
package app.launcher;

import dralalio.launcher.savesystem.Database;
import kotlinx.coroutines.CoroutineScope;

/**
 * What ManagedProfileReceiver hands to each AppListLoader it starts for a work profile user.
 */
public final class LoaderParams {
    public final CoroutineScope context;
    public final AppMapHolder appModel;
    public final Database executor;
    public final Analytics iconCache;
    public final SortKey listener;

    public LoaderParams(CoroutineScope context, AppMapHolder appModel, Database executor, Analytics iconCache, SortKey listener) {
        this.context = context;
        this.appModel = appModel;
        this.executor = executor;
        this.iconCache = iconCache;
        this.listener = listener;
    }
}
