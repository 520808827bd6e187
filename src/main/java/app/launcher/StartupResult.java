package app.launcher;

/**
 * What LauncherStartup's blocking startup block returns: the results of the four startup jobs
 * (context settings, resolve, database snapshot, upgrade), registered in the root scope.
 */
public final class StartupResult {
    public final Object settings;
    public final Object resolved;
    public final Object snapshot;
    public final Object upgrade;

    public StartupResult(Object settings, Object resolved, Object snapshot, Object upgrade) {
        this.settings = settings;
        this.resolved = resolved;
        this.snapshot = snapshot;
        this.upgrade = upgrade;
    }
}
