package app.launcher;

import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.UserHandle;

import b.CallbackFunction;
import b.PackageEntry;
import b.ShortcutUpdate;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;
import launcher.WidgetStateStore;

/**
 * Root-scope singleton that LauncherStartup resolves only to create it at startup: the installed apps' upkeep. Made,
 * it runs the full sync of the App table with the launcher activities of every profile (BatchLoadCoroutine), and
 * from then on updates a package's entries (ActivityUpdater) whenever LauncherApps reports it added, changed or removed.
 * The apps' own shortcuts likewise: every app's, and every package's with stored shortcuts, at the start, and a package's whenever LauncherApps reports its shortcuts
 * changed, are brought in line with the system's (CallbackFunction kind 8).
 */
public final class AppServicesTwo extends LauncherApps.Callback {
    /** The page number the shortcut updates' store transactions are logged under. */
    static final int SHORTCUTS_PAGE = 20;

    public final AppComponents3 apps;
    public final ShortcutRepository shortcuts;

    public AppServicesTwo(AppComponents3 apps, LauncherApps launcherApps, ShortcutRepository shortcuts) {
        this.apps = apps;
        this.shortcuts = shortcuts;
        launcherApps.registerCallback(this);
        CoroutineUtils.launch(apps.cache, null, (Function2) (scope, continuation) -> BatchLoadCoroutineKt.BatchLoadCoroutine(apps,
                (kotlin.coroutines.Continuation) continuation), 3);
        CoroutineUtils.launch(apps.cache, Dispatchers.getIO(), (Function2) (scope, continuation) -> {
            Map<String, PackageEntry> packages = new LinkedHashMap<>();
            for (LauncherActivityInfo info : ((AccountAccessor) apps.repository).getActivityList()) {
                PackageEntry entry = packageEntry(info.getComponentName().getPackageName(), info.getUser());
                packages.put(entry.packageName + "/" + entry.serial, entry);
            }
            // And the packages whose shortcuts are stored: an app removed while home wasn't running has none left.
            for (ShortcutRecord record : ((DataSource) apps.database.shortcutDao()).getShortcuts()) {
                if (record.type == 0) {
                    packages.putIfAbsent(record.packageName + "/" + record.user, new PackageEntry(record.packageName, record.user));
                }
            }
            return updateShortcuts(new LinkedHashSet<>(packages.values()), (Continuation) continuation);
        }, 2);
    }

    private PackageEntry packageEntry(String packageName, UserHandle user) {
        return new PackageEntry(packageName, ((ItemHolderImpl) this.apps.uiHandler).getSerialNumber(user));
    }

    /** Brings the stored shortcuts of the packages in line with the system's, in one store transaction. */
    private Object updateShortcuts(Set<PackageEntry> packages, Continuation continuation) {
        ShortcutUpdate update = new ShortcutUpdate(packages, this.apps.uiHandler, this.apps.database.shortcutDao(), this.apps.repository,
                this.shortcuts, false);
        return ((WidgetStateStore) this.apps.scheduler).loadItemsForPageAsync(SHORTCUTS_PAGE, new CallbackFunction(8, update), continuation);
    }

    @Override
    public void onShortcutsChanged(String packageName, List<ShortcutInfo> shortcuts, UserHandle user) {
        Set<PackageEntry> packages = Collections.singleton(packageEntry(packageName, user));
        CoroutineUtils.launch(this.apps.cache, null, (Function2) (scope, continuation) -> updateShortcuts(packages,
                (Continuation) continuation), 3);
    }

    @Override
    public void onPackageRemoved(String packageName, UserHandle user) {
        this.apps.updatePackage(packageName, user);
    }

    @Override
    public void onPackageAdded(String packageName, UserHandle user) {
        this.apps.updatePackage(packageName, user);
    }

    @Override
    public void onPackageChanged(String packageName, UserHandle user) {
        this.apps.updatePackage(packageName, user);
    }

    @Override
    public void onPackagesAvailable(String[] packageNames, UserHandle user, boolean replacing) {
        for (String packageName : packageNames) {
            this.apps.updatePackage(packageName, user);
        }
    }

    @Override
    public void onPackagesUnavailable(String[] packageNames, UserHandle user, boolean replacing) {
        for (String packageName : packageNames) {
            this.apps.updatePackage(packageName, user);
        }
    }
}
