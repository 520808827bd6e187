package app.launcher;

/**
 * A launcher screen's component (ComponentFactory builds it from the scope): its host, the app component, the
 * screen state, and the screen's settings, navigator, theme and analytics, in the factory's order.
 */
public final class ScreenComponent {
    public final ScreenHost host;
    public final AppComponent appComponent;
    public final ScreenState state;
    public final ScreenSettings settings;
    public final ScreenNavigator navigator;
    public final ScreenTheme theme;
    public final ScreenAnalytics analytics;

    public ScreenComponent(ScreenHost host, AppComponent appComponent, ScreenState state, ScreenSettings settings,
                           ScreenNavigator navigator, ScreenTheme theme, ScreenAnalytics analytics) {
        this.host = host;
        this.appComponent = appComponent;
        this.state = state;
        this.settings = settings;
        this.navigator = navigator;
        this.theme = theme;
        this.analytics = analytics;
    }
}
