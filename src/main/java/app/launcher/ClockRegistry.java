package app.launcher;

/**
 * Hands out the one ClockValue flag group, built on first use (IntSupplierSingleton reads its flag after it).
 */
public final class ClockRegistry {
    public static final ClockRegistry clockProvider = new ClockRegistry();
    public final Supplier delegate = SchemaDatabase.memoize(new InstanceSupplier(new ClockValue()));

    public final Object provide() {
        return delegate.get();
    }
}
