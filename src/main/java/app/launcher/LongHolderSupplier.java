package app.launcher;

/**
 * Hands out the one LongHolder flag group, built on first use (LongValueSupplier and PointFParser read its flags after it).
 */
public final class LongHolderSupplier implements Supplier {
    public static final LongHolderSupplier INSTANCE = new LongHolderSupplier();
    public final Supplier delegate = SchemaDatabase.memoize(new InstanceSupplier(new LongHolder()));

    @Override
    public final Object get() {
        return delegate.get();
    }
}
