package app.launcher;

/**
 * What the home screen's PinnedHsiProvider is built from.
 */
public final class PinnedProviderDependencies {
    public final Object iconProvider;
    public final AppRepository appRepository;

    public PinnedProviderDependencies(Object iconProvider, AppRepository appRepository) {
        this.iconProvider = iconProvider;
        this.appRepository = appRepository;
    }
}
