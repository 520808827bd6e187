package app.launcher;

/**
 * Hands out the one FlagHolder flag group, built on first use (EnabledFlagSupplier and FlagChecker read its flag after it).
 */
public final class EnabledFlagsHolder {
    public static final EnabledFlagsHolder INSTANCE = new EnabledFlagsHolder();
    public final Supplier supplier = SchemaDatabase.memoize(new InstanceSupplier(new FlagHolder()));
}
