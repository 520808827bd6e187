package app.launcher;

/**
 * What the first-start setup is applied with once the terms are accepted: the session config, the
 * wallpaper store and the action the setup task runs (FirstStartDialog's SetupTask reads them).
 */
public final class SetupParams extends ActionContextParams {
    public final SessionConfig config;
    public final WallpaperStore store;
    public final SuspendingAction action;

    public SetupParams(SessionConfig config, WallpaperStore store, SuspendingAction action) {
        this.config = config;
        this.store = store;
        this.action = action;
    }
}
