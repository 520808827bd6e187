/*
 * Holds a set of changed package names together with the loader dependencies an update runs with.
 * On construction it keeps in `installed` those packages for which the package manager still gives
 * a launch intent. The other fields are only stored; the shown code does not read them again.
 */
package app.launcher;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The pending update of a set of changed packages (DialogContinuation kind 9): keeps the packages
 * that are still installed, with the loader dependencies the update runs with.
 */
public final class PackageSetUpdater {
    public final Set<String> packages;
    /**
     * Filled once by the constructor and kept in the iteration order of packages. A name seen
     * twice appears once, and later changes to packages are not reflected here.
     */
    public final Set<String> installed = new LinkedHashSet<>();
    public final Object appSource;
    public final Object iconSource;
    public final Object labelSource;
    public final AppDatabase database;
    public final Object callbacks;
    public final Object sortKey;
    public final Object widgetSource;
    public final PackageManager packageManager;
    public final SharedPreferences preferences;

    public PackageSetUpdater(Set packages, Object appSource, Object iconSource, Object labelSource, AppDatabase database,
            Object callbacks, Object sortKey, Object widgetSource, PackageManager packageManager,
            SharedPreferences preferences) {
        this.packages = packages;
        this.appSource = appSource;
        this.iconSource = iconSource;
        this.labelSource = labelSource;
        this.database = database;
        this.callbacks = callbacks;
        this.sortKey = sortKey;
        this.widgetSource = widgetSource;
        this.packageManager = packageManager;
        this.preferences = preferences;
        // A package with no launchable activity is left out just like one that is gone, e.g.
        // packages {a, b} where only a has a launcher entry gives installed = {a}.
        for (String packageName : this.packages) {
            if (packageManager.getLaunchIntentForPackage(packageName) != null) {
                this.installed.add(packageName);
            }
        }
    }
}
