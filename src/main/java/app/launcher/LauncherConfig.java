package app.launcher;

/**
 * The launcher's configuration, bound in the registry and built by RepositoryFactory from the
 * DatabaseDependencies; the members other files read (WidgetStateStore, LauncherUpgradeTask) come
 * with those files.
 */
public final class LauncherConfig {
    public final DatabaseDependencies dependencies;

    public LauncherConfig(DatabaseDependencies dependencies) {
        this.dependencies = dependencies;
    }

    /** The data files' names under the app's files folder (the legacy upgrade looks for them). */
    public final String iconPath = "icons";
    public final String labelPath = "labels";
    public final String colorPath = "colors";
    public final String widgetPath = "widgets";
    public final String themePath = "theme";
    public final String syncPath = "sync";
}
