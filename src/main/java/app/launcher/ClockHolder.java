package app.launcher;

/**
 * Hands out the one ClockConfig flag group, built on first use (LongValueProvider reads its flag after it).
 */
public final class ClockHolder implements Supplier {
    public static final ClockHolder instance = new ClockHolder();
    public final Supplier delegate = SchemaDatabase.memoize(new InstanceSupplier(new ClockConfig()));

    @Override
    public final Object get() {
        return delegate.get();
    }
}
