package app.launcher;

/**
 * Hands out the one LimitFlags flag group, built on first use (IntLimitSupplier reads its flag after it).
 */
public final class FlagProvider {
    public static final FlagProvider INSTANCE = new FlagProvider();
    public final Supplier delegate = SchemaDatabase.memoize(new InstanceSupplier(new LimitFlags()));

    public final Object current() {
        return delegate.get();
    }
}
