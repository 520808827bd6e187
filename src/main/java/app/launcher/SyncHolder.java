package app.launcher;

/**
 * Root-scope holder of the startup syncer (LauncherStartup starts its sync when the launcher
 * initializes).
 */
public final class SyncHolder {
    public final Object syncer;

    public SyncHolder(Syncer syncer) {
        this.syncer = syncer;
    }
}
