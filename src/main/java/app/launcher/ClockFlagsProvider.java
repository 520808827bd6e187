package app.launcher;

/**
 * Hands out the one ClockFlags flag group, built on first use (TimestampSupplier reads its flag after it).
 */
public final class ClockFlagsProvider implements Supplier {
    public static final ClockFlagsProvider INSTANCE = new ClockFlagsProvider();
    public final Supplier delegate = SchemaDatabase.memoize(new InstanceSupplier(new ClockFlags()));

    @Override
    public final Object get() {
        return delegate.get();
    }
}
