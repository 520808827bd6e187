/*
 * An immutable bundle of the sources, database, package manager and preferences that an app list
 * update uses. It is built once and then read field by field. Every field is final and is assigned
 * only in the constructor, in parameter order.
 */
package app.launcher;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;

/**
 * What an app list update needs (DialogContinuation kind 9 passes them on to PackageSetUpdater).
 */
public final class LoaderDependencies {
    public final Object appSource;
    public final Object iconSource;
    public final Object labelSource;
    public final AppDatabase database;
    public final Object callbacks;
    public final Object sortKey;
    public final Object widgetSource;
    public final PackageManager packageManager;
    public final SharedPreferences preferences;

    /**
     * No argument is checked, so a null is stored as is. The untyped Object fields must be cast by
     * whoever reads them.
     */
    public LoaderDependencies(Object appSource, Object iconSource, Object labelSource, AppDatabase database,
            Object callbacks, Object sortKey, Object widgetSource, PackageManager packageManager,
            SharedPreferences preferences) {
        this.appSource = appSource;
        this.iconSource = iconSource;
        this.labelSource = labelSource;
        this.database = database;
        this.callbacks = callbacks;
        this.sortKey = sortKey;
        this.widgetSource = widgetSource;
        this.packageManager = packageManager;
        this.preferences = preferences;
    }
}
