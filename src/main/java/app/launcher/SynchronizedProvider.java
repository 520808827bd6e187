package app.launcher;

/**
 * A shared instance that hands out one memoized value, so the factory runs once and later calls
 * reuse the result.
 */
public final class SynchronizedProvider implements ValueProvider {
    public static final SynchronizedProvider INSTANCE = new SynchronizedProvider();
    public final ValueProvider delegate = SchemaDatabase.memoize(new FactoryProvider(new ValueFactory()));

    @Override
    public final Object get() {
        return delegate.get();
    }
}
