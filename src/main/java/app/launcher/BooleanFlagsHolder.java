package app.launcher;

/**
 * Hands out the one BooleanFlagsImpl flag group, built on first use (FlagSupplier reads its flag after it).
 */
public final class BooleanFlagsHolder {
    public static final BooleanFlagsHolder INSTANCE = new BooleanFlagsHolder();
    public final Supplier supplier = SchemaDatabase.memoize(new InstanceSupplier(new BooleanFlagsImpl()));
}
