package app.launcher;

/**
 * The app-wide settings holder: settings.provider supplies the current settings source (the
 * feature toggle FeatureGate reads).
 */
public final class AppContext {
    public static final AppContext settings = new AppContext(() -> FeatureToggles.all.get(0));

    public final Supplier provider;

    public AppContext(Supplier provider) {
        this.provider = provider;
    }
}
