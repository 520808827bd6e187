package app.launcher;

import android.content.pm.LauncherApps;
import android.os.UserHandle;

import kotlin.jvm.functions.Function2;

/**
 * Root-scope singleton that LauncherStartup resolves only to create it at startup: the installed apps' upkeep. Made,
 * it runs the full sync of the App table with the launcher activities of every profile (BatchLoadCoroutine), and
 * from then on updates a package's entries (ActivityUpdater) whenever LauncherApps reports it added, changed or removed.
 */
public final class AppServicesTwo extends LauncherApps.Callback {
    public final AppComponents3 apps;

    public AppServicesTwo(AppComponents3 apps, LauncherApps launcherApps) {
        this.apps = apps;
        launcherApps.registerCallback(this);
        CoroutineUtils.launch(apps.cache, null, (Function2) (scope, continuation) -> BatchLoadCoroutineKt.BatchLoadCoroutine(apps,
                (kotlin.coroutines.Continuation) continuation), 3);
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
