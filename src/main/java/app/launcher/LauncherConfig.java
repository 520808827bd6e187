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
}
