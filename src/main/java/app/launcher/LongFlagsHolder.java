package app.launcher;

/**
 * Hands out the one LongFlagsImpl flag group, built on first use (LongSupplier2 reads its flag after it).
 */
public final class LongFlagsHolder {
    public static final Supplier SUPPLIER = SchemaDatabase.memoize(new InstanceSupplier(new LongFlagsImpl()));

    private LongFlagsHolder() {
    }
}
