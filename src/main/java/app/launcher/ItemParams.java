package app.launcher;

import android.content.Context;

import dralalio.launcher.savesystem.Database;
import kotlinx.coroutines.CoroutineScope;
import launcher.IconCacheStore;

/**
 * What every launcher item (PackageInfoBase) is built with: the services the registry resolves
 * once (DatabaseDependencyFactory, the registry's ItemParams) and hands to each item.
 */
public final class ItemParams {
    public final Context context;
    public final IconCacheStore iconCache;
    public final Clock clock;
    public final Database database;
    public final IconLoader2 iconLoader;
    public final IconPackSource iconPackSource;
    public final ItemHolder settings;
    public final CoroutineScope scope;
    public final LoadCallbacks callbacks;

    public ItemParams(Context context, IconCacheStore iconCache, Clock clock, Database database,
                      IconLoader2 iconLoader, IconPackSource iconPackSource, ItemHolder settings,
                      CoroutineScope scope, LoadCallbacks callbacks) {
        this.context = context;
        this.iconCache = iconCache;
        this.clock = clock;
        this.database = database;
        this.iconLoader = iconLoader;
        this.iconPackSource = iconPackSource;
        this.settings = settings;
        this.scope = scope;
        this.callbacks = callbacks;
    }

    /**
     * DatabaseDependencyFactory's form: the services under the registry keys it resolves (the AnalyticsTracker is the
     * registry's IconLoader2, the ChangeListener its IconPackSource, the Analytics its LoadCallbacks: one object each).
     */
    public ItemParams(Context context, IconCacheStore iconCache, Clock clock, Database database,
                      AnalyticsTracker iconLoader, ChangeListener iconPackSource, IconShapeSettings settings,
                      CoroutineScope scope, Analytics callbacks) {
        this(context, iconCache, clock, database, (IconLoader2) iconLoader, (IconPackSource) iconPackSource, settings,
                scope, (LoadCallbacks) callbacks);
    }
}
