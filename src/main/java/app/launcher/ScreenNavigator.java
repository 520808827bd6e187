package app.launcher;

import launcher.WidgetStateStore;

/**
 * The screen host's navigator (LauncherStartup builds it from the controller and the navigation dependencies).
 */
public final class ScreenNavigator {
    public final ScreenController controller;
    public final ScreenScope scope;
    public final TimeSource clock;
    public final WidgetStateStore model;
    public final ModelAccess modelAccess;

    public ScreenNavigator(ScreenController controller, ScreenScope scope, TimeSource clock, WidgetStateStore model, ModelAccess modelAccess) {
        this.controller = controller;
        this.scope = scope;
        this.clock = clock;
        this.model = model;
        this.modelAccess = modelAccess;
    }
}
