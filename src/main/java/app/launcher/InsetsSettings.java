package app.launcher;

/**
 * The home screen's insets settings: the screen host they apply to, its layout state and the source
 * of the window insets (built by {@link ServiceFactory} from the registry, in that order).
 */
public final class InsetsSettings {
    public final ScreenHost host;
    public final LayoutState layoutState;
    public final InsetsSource source;

    public InsetsSettings(ScreenHost host, LayoutState layoutState, InsetsSource source) {
        this.host = host;
        this.layoutState = layoutState;
        this.source = source;
    }
}
