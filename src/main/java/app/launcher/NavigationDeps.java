package app.launcher;

import launcher.WidgetStateStore;

/**
 * What the screen host's navigator is built with: its scope, clock, model and model access.
 */
public final class NavigationDeps {
    public final ScreenScope scope;
    public final TimeSource timeSource;
    public final WidgetStateStore model;
    public final ModelAccess modelAccess;

    public NavigationDeps(ScreenScope scope, TimeSource timeSource, WidgetStateStore model, ModelAccess modelAccess) {
        this.scope = scope;
        this.timeSource = timeSource;
        this.model = model;
        this.modelAccess = modelAccess;
    }
}
