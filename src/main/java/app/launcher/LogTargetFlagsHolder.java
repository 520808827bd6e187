package app.launcher;

/**
 * Hands out the one FlagsHolder flag group, built on first use (BooleanFlagSupplier reads its flag after it).
 */
public final class LogTargetFlagsHolder {
    public static final LogTargetFlagsHolder INSTANCE = new LogTargetFlagsHolder();
    public final Supplier delegate = SchemaDatabase.memoize(new InstanceSupplier(new FlagsHolder()));
}
