package app.launcher;

/**
 * The look screen's view of the home screen's parts (LookScreen.lookConfig), from the registry's screen host: the app
 * drawer whose background tint the wallpaper tint switch sets (edit()) and the home screen whose labels the
 * favorites-labels row reloads (editBackground()).
 */
public final class MainSettingsStore {
    public final ScreenHost host;

    public MainSettingsStore(ScreenHost host) {
        this.host = host;
    }

    public final AppDrawerSection edit() {
        return host.navigator;
    }

    public final HomeScreen editBackground() {
        return (HomeScreen) host.getRootScreen();
    }
}
