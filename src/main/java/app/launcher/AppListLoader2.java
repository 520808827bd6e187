/*
 * A coroutine body that, holding the widget store's lock, reads the launcher activity list and
 * builds one ranked entry for each activity whose package info resolves. It then clears the
 * widget, data-source, folder and feed stores, replaces the app table with the new entries,
 * reloads the holder from a fresh database snapshot and drops its sorted cache. Each run is a new
 * instance from create, bound to the same dependencies, and invoke starts it at once. Every
 * database step logs its own SQLException and carries on, so one failing step does not stop the
 * ones after it.
 */
package app.launcher;

import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.SQLException;

import dralalio.launcher.savesystem.Database;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import launcher.WidgetStateStore;

import java.util.ArrayList;
import java.util.Collection;

// Rebuilds the app list from the installed launcher activities and writes it to the database
public final class AppListLoader2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppListDependencies deps;

    public AppListLoader2(AppListDependencies deps, Continuation continuation) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation);
        this.deps = deps;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AppListLoader2(this.deps, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope, or the cast throws ClassCastException.
        return ((AppListLoader2) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultHelper.throwOnFailure(result);
        AppListDependencies d = this.deps;
        AppMapHolder appMapHolder = (AppMapHolder) d.appMapHolder;
        Database database = (Database) d.database;
        IconStore iconCache = (IconStore) d.activitySource;
        AnalyticsSettings feedsHolder = (AnalyticsSettings) d.analyticsSettings;
        SortKey sortDelegator = (SortKey) d.sortDelegator;
        PackageManager packageManager = (PackageManager) d.packageManager;

        // The same object as appMapHolder, seen through its store type; its lock covers building,
        // clearing, inserting and reloading as one block against any other code that takes this
        // lock.
        WidgetStateStore holder = (WidgetStateStore) appMapHolder;
        synchronized (holder.lock) {
            Collection apps = ((AccountAccessor) iconCache).getActivityList();
            ArrayList items = new ArrayList(apps.size());
            ItemBuilder itemBuilder = sortDelegator.getBuilder();
            // Rank goes up only after an entry is added, so skipped activities leave no gaps: with
            // three activities where the second has no package info, the others get ranks 1 and 2.
            int rank = 1;
            for (Object appObj : apps) {
                LauncherActivityInfo app = (LauncherActivityInfo) appObj;
                String pkg = app.getComponentName().getPackageName();
                PackageInfo pkgInfo = PackageUtils.getPackageInfo(packageManager, pkg);
                // An activity whose package info lookup gives null gets no entry and uses up no
                // rank.
                if (pkgInfo != null) {
                    try {
                        items.add(itemBuilder.createEntry(app, pkgInfo, rank, true));
                        rank++;
                    } catch (SQLException e) {
                        ErrorLogger.log(e);
                    }
                }
            }
            // The clears run only after all entries are built, so the stores stay filled if
            // building throws something other than SQLException.
            try { database.widgetDao().clear(); } catch (SQLException e) { ErrorLogger.log(e); }
            try { ((DataSource) database.dataSource()).clear(); } catch (SQLException e) { ErrorLogger.log(e); }
            try { database.folderDao().clear(); } catch (SQLException e) { ErrorLogger.log(e); }
            try { ((FeedStore) feedsHolder).deleteFeeds(); } catch (SQLException e) { ErrorLogger.log(e); }
            try {
                // The App table is cleared and refilled in one try; if the clear throws, the new
                // items are not added.
                database.appDao().deleteAll();
                database.appDao().insertApps(items);
            } catch (SQLException e) { ErrorLogger.log(e); }
            // The reload reads what the database now holds, so if the app insert failed it
            // reflects the table as the failure left it.
            holder.loadFromConfig(new LauncherSnapshot(database));
            holder.invalidateSortedCache();
        }
        return Unit.INSTANCE;
    }
}
