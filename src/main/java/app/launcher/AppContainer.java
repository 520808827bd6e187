package app.launcher;

/**
 * Hands out the one FeatureFlags3 flag group, built on first use (LoggingEnabledSupplier reads its flag after it).
 */
public final class AppContainer {
    public static final AppContainer featureProvider = new AppContainer();
    public final Supplier loggingProvider = SchemaDatabase.memoize(new InstanceSupplier(new FeatureFlags3()));
}
