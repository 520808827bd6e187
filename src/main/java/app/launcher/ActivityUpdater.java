/*
 * Reconciles, for each target package and user, the launcher activities the system reports against
 * the app entries stored in the database, and writes the result through the editor passed to
 * runMigration. Both sources are merged into one map keyed by activity class name. Each pair then
 * takes one of three paths: rebuild and apply when both sides exist and a change is detected,
 * delete when only the stored entry exists, or build and add when only the activity exists.
 * Rebuilding an entry also refreshes the icon bitmaps of shortcuts tied to the same package and
 * user. The item builder is fetched through the value provider only where an entry is built.
 */
package app.launcher;

import android.content.SharedPreferences;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.UserHandle;

import dralalio.launcher.savesystem.Database;
import dralalio.launcher.util.SwitchCaseException;
import kotlin.Unit;
import launcher.WidgetStateStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public final class ActivityUpdater extends DatabaseBackedTask {
    public final IconStore launcherSource;
    public final Analytics userSource;
    public final SortKey shortcutSource;
    public final ThemeSettings2 snapshotHolder;
    public final PackageManager packageManager;
    public final SharedPreferences preferences;
    /**
     * Elements are PackageTarget values, each giving a package name and a user id; the set's
     * iteration order decides the processing order.
     */
    public final Set targets;

    public ActivityUpdater(Set targets, IconStore launcherSource, CoroutineScopeHolder widgetStore, 
                           AppMapHolder iconCache, Database database, Analytics userSource, 
                           SortKey shortcutSource, ThemeSettings2 snapshotHolder, 
                           PackageManager packageManager, SharedPreferences preferences) {
        super(widgetStore, iconCache, database, 4);
        this.targets = targets;
        this.launcherSource = launcherSource;
        this.userSource = userSource;
        this.shortcutSource = shortcutSource;
        this.snapshotHolder = snapshotHolder;
        this.packageManager = packageManager;
        this.preferences = preferences;
    }

    @Override
    public final Object runMigration(SettingsEditor editor) {
        AppDao appDao = this.database.appDao();
        ItemHolderImpl impl = (ItemHolderImpl) this.userSource;
        SettingsSnapshot snapshot = impl.getSettings();

        PreferenceKeys.Companion.getClass();

        // Defaults to 0 when the key was never stored; the value is passed to every isChanged
        // check in this run.
        long lastUpdatedTime = this.preferences.getLong("dralalio.launcher.key.LAST_UPDATED_DB_TIME", 0L);
        
        ValueProvider provider = PackageUtils.lazy(3, new LauncherSuspendLambda(12, this));

        // Pairs each activity class name with its launcher activity and its stored entry
        LinkedHashMap activityMap = new LinkedHashMap();
        
        java.util.Iterator iter = this.targets.iterator();
        while (iter.hasNext()) {
            PackageTarget target = (PackageTarget) iter.next();
            java.lang.String packageName = target.packageName;
            // May be null, and then matched entries skip the change check and are always rebuilt,
            // because needsUpdate stays true.
            PackageInfo packageInfo = PackageUtils.getPackageInfo(this.packageManager, packageName);
            
            long userId = target.userId;
            UserHandle userHandle = impl.getUserHandle(userId);
            PackageKey packageKey = new PackageKey(packageName, userHandle);
            
            // The map is reused across targets, so it is cleared to keep pairs from the previous
            // package out of this one.
            activityMap.clear();
            
            ArrayList appEntries = appDao.findAppsByPackage(packageName, userId);
            List launcherActivities = ((AccountAccessor) this.launcherSource).getActivities(packageName, userHandle);
            
            // Activities are inserted first, so the insertion-ordered map follows launcher order,
            // with database-only entries appended after them.
            java.util.Iterator launchIter = launcherActivities.iterator();
            while (launchIter.hasNext()) {
                LauncherActivityInfo activityInfo = (LauncherActivityInfo) launchIter.next();
                java.lang.String className = activityInfo.getComponentName().getClassName();
                activityMap.put(className, new ActivityPair(activityInfo, null));
            }
            
            java.util.Iterator dbIter = appEntries.iterator();
            while (dbIter.hasNext()) {
                AppEntry appEntry = (AppEntry) dbIter.next();
                // The stored entry's class name is the matching key against activity class names.
                java.lang.String className = appEntry.className;
                // If two stored entries share a class name, the later one replaces the earlier one
                // in the pair's user field.
                ActivityPair existingPair = (ActivityPair) activityMap.get(className);
                if (existingPair != null) {
                    existingPair.user = appEntry;
                } else {
                    activityMap.put(className, new ActivityPair(null, appEntry));
                }
            }
            
            java.util.Iterator pairIter = activityMap.values().iterator();
            while (pairIter.hasNext()) {
                ActivityPair pair = (ActivityPair) pairIter.next();
                AppEntry appEntry = pair.user;
                LauncherActivityInfo launcherInfo = pair.activityInfo;
                
                // Each pair is built with at least one non-null side, so one of the first three
                // branches applies.
                if (appEntry != null && launcherInfo != null) {
                    boolean needsUpdate = true;
                    if (packageInfo != null) {
                        if (!ActivityChecker.Companion.isChanged(launcherInfo, appEntry, packageInfo, packageKey.user, snapshot, lastUpdatedTime)) {
                            needsUpdate = false;
                        }
                    }
                    
                    if (!needsUpdate) {
                        app.launcher.TraceLog.logger.debug(AudioStreamMapper.appendAndBuild(new java.lang.StringBuilder("Skipping update of an activity of "), packageKey.packageName, "."));
                        continue;
                    }
                    
                    // The stored entry is passed in so the rebuilt entry is derived from both it
                    // and the current activity.
                    AppEntry newEntry = ((ItemBuilder) provider.getValue()).buildItem(launcherInfo, packageInfo, appEntry, false);
                    
                    // Logs the old entry's flags beside the rebuilt entry's flags, e.g. "update
                    // Mail: flags=2->6".
                    app.launcher.TraceLog.logger.debug("update " + newEntry.label + ": flags=" + appEntry.flags + "->" + newEntry.flags);
                    
                    // Works on a copy of the base task's shortcut list, keeping only shortcuts
                    // whose user equals this package key.
                    ArrayList shortcuts = ((WidgetStateStore) this.provider).getShortcutsCopy();
                    ArrayList matchingShortcuts = new ArrayList();
                    java.util.Iterator shortcutIter = shortcuts.iterator();
                    while (shortcutIter.hasNext()) {
                        Object element = shortcutIter.next();
                        if (CoroutineUtils.areEqual(((DialogHandle) element).getUser(), packageKey)) {
                            matchingShortcuts.add(element);
                        }
                    }
                    
                    // The repository and data source are fetched only when at least one shortcut
                    // matched.
                    if (!matchingShortcuts.isEmpty()) {
                        ShortcutRepository repo = this.snapshotHolder.get();
                        SourceHandle dataSource = this.database.dataSource();
                        
                        java.util.Iterator matchIter = matchingShortcuts.iterator();
                        while (matchIter.hasNext()) {
                            DialogHandle handle = (DialogHandle) matchIter.next();
                            // Shortcut records are looked up by the item key's sub field, and ids
                            // with no record are skipped.
                            int id = handle.getItemKey().sub;
                            app.launcher.DataSource ds = (app.launcher.DataSource) dataSource;
                            ShortcutRecord shortcutRecord = ds.findById(id);
                            if (shortcutRecord != null) {
                                ShortcutRepository.refreshIconBitmap(repo, shortcutRecord);
                                // Shortcut records are saved before the rebuilt entry is applied
                                // on the next step.
                                editor.saveRecord(shortcutRecord);
                            }
                        }
                    }
                    
                    editor.applyEntry(newEntry);
                    
                } else if (appEntry != null) {
                    // Deleted as the store's item, so its listeners (the feeds: home, favourites) drop it too.
                    editor.delete(editor.getItem(new ItemId(appEntry.id, 0)));
                } else if (launcherInfo != null) {
                    // A new activity has no stored entry, so null is passed as the previous entry
                    // and the flag is true, unlike the rebuild path.
                    AppEntry newEntry = ((ItemBuilder) provider.getValue()).buildItem(launcherInfo, packageInfo, null, true);
                    editor.addEntry(newEntry);
                } else {
                    // Reached only if both sides are null, which the map construction above never
                    // produces.
                    throw new SwitchCaseException(pair);
                }
            }
        }
        
        return Unit.INSTANCE;
    }
}
