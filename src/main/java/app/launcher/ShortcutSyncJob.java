package app.launcher;

import dralalio.launcher.savesystem.Database;

/**
 * The icon-pack sync's state (SettingsDispatcher kind 5, its refresh of app and shortcut icons): the icon pack mode
 * (custom icons are looked up only in the two auto modes), the database, the icon store, the item builder and shortcut
 * repository providers, the users' settings, and the count of rows updated so far.
 */
public final class ShortcutSyncJob {
    public final IconPackMode mode;
    public final Database database;
    public final IconStore iconStore;
    public final SortKey itemBuilderHolder;
    public final LoadCallbacks settings;
    public final ThemeSettings2 repositoryProvider;
    public int updatedCount;

    public ShortcutSyncJob(IconPackMode mode, Database database, IconStore iconStore, SortKey itemBuilderHolder,
            LoadCallbacks settings, ThemeSettings2 repositoryProvider) {
        this.mode = mode;
        this.database = database;
        this.iconStore = iconStore;
        this.itemBuilderHolder = itemBuilderHolder;
        this.settings = settings;
        this.repositoryProvider = repositoryProvider;
    }
}
