package app.launcher;

import android.content.Context;

import dralalio.launcher.savesystem.Database;
import kotlinx.coroutines.CoroutineScope;
import launcher.IconCacheStore;

/**
 * What every launcher item (PackageInfoBase) is built with: the services the registry resolves
 * once (DatabaseDependencyFactory) and hands to each item.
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
}
