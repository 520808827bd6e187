package app.launcher;

import android.content.pm.PackageManager;

import dralalio.launcher.savesystem.Database;

/**
 * What AppListLoader2 rebuilds the stored app list with: the store it reloads, its database, the launcher activities
 * (the LauncherApps wrapper), the feed store whose feeds it deletes, the entry builder's sources and the package manager.
 */
public final class AppListDependencies {
    public final AppMapHolder appMapHolder;
    public final Database database;
    public final IconStore activitySource;
    public final AnalyticsSettings analyticsSettings;
    public final SortKey sortDelegator;
    public final PackageManager packageManager;

    public AppListDependencies(AppMapHolder appMapHolder, Database database, IconStore activitySource,
                               AnalyticsSettings analyticsSettings, SortKey sortDelegator, PackageManager packageManager) {
        this.appMapHolder = appMapHolder;
        this.database = database;
        this.activitySource = activitySource;
        this.analyticsSettings = analyticsSettings;
        this.sortDelegator = sortDelegator;
        this.packageManager = packageManager;
    }
}
