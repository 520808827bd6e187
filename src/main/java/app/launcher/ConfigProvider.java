package app.launcher;

/**
 * Hands out the one ConfigFlags flag group, built on first use (PercentScaler reads its flag after it).
 */
public final class ConfigProvider {
    public static final ConfigProvider INSTANCE = new ConfigProvider();
    public final Supplier delegate = SchemaDatabase.memoize(new InstanceSupplier(new ConfigFlags()));

    public final Object provide() {
        return delegate.get();
    }
}
