package app.launcher;

/**
 * The launcher-settings part that WidgetItemFactory builds from the registry: the settings, analytics, the Pro badge
 * tracker and the folder source, in its constructor's order. Nothing looks it up.
 */
public final class LauncherModule {
    public final LauncherSettings settings;
    public final Analytics analytics;
    public final ProBadgeTracker proBadgeTracker;
    public final FolderSource folderSource;

    public LauncherModule(LauncherSettings settings, Analytics analytics, ProBadgeTracker proBadgeTracker,
                          FolderSource folderSource) {
        this.settings = settings;
        this.analytics = analytics;
        this.proBadgeTracker = proBadgeTracker;
        this.folderSource = folderSource;
    }
}
