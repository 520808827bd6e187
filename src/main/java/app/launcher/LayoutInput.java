package app.launcher;

/**
 * The inputs a layout is built from (LauncherSuspendLambda kind 0 hands them to LayoutConfig.buildLayout).
 */
public final class LayoutInput {
    public final Object source;

    public LayoutInput(Object source) {
        this.source = source;
    }
}
