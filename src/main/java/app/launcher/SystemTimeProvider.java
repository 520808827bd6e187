package app.launcher;

/**
 * Hands out the one SystemTimeFlags flag group, built on first use (TimestampProvider reads its flag after it).
 */
public final class SystemTimeProvider {
    public static final SystemTimeProvider INSTANCE = new SystemTimeProvider();
    public final Supplier delegate = SchemaDatabase.memoize(new InstanceSupplier(new SystemTimeFlags()));

    public final Object getTimestamp() {
        return delegate.get();
    }
}
