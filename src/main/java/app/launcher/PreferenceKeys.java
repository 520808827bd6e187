package app.launcher;

import android.content.pm.PackageManager;

import dralalio.launcher.savesystem.Database;

/**
 * What one label/icon refresh over the stored items needs (DialogContinuation kind 12, which
 * IconCache's refresh runs): which properties to refresh (scope), the database, the installed
 * activities and shortcuts, and the builders and sources the new labels and icons come from.
 */
public final class PreferenceKeys {
    public final IconScope scope;
    public final Database appDatabase;
    // The AccountAccessor listing the installed activities and app shortcuts.
    public final Object accountAccessor;
    // The LauncherSettings mapping stored user serials to UserHandles.
    public final Object launcherSettings;
    public final long userSerial;
    public final SortKey sortKey;
    public final PackageManager preferences;
    public final ShortcutRepository shortcutRepository;
    public final IconPackLoader labelSource;
    // The WidgetStateStore whose widgets get new labels.
    public final Object widgetStore;

    public PreferenceKeys(IconScope scope, Database appDatabase, Object accountAccessor, Object launcherSettings,
            long userSerial, SortKey sortKey, PackageManager preferences, ShortcutRepository shortcutRepository,
            IconPackLoader labelSource, Object widgetStore) {
        this.scope = scope;
        this.appDatabase = appDatabase;
        this.accountAccessor = accountAccessor;
        this.launcherSettings = launcherSettings;
        this.userSerial = userSerial;
        this.sortKey = sortKey;
        this.preferences = preferences;
        this.shortcutRepository = shortcutRepository;
        this.labelSource = labelSource;
        this.widgetStore = widgetStore;
    }

    /** The Kotlin-style companion callers touch before reading the stored keys; it holds nothing. */
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
