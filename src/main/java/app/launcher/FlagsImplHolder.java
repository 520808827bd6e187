package app.launcher;

/**
 * Hands out the one FlagsImpl flag group, built on first use (LongValueProvider reads its flag after it).
 */
public final class FlagsImplHolder {
    public static final Supplier supplier = SchemaDatabase.memoize(new InstanceSupplier(new FlagsImpl()));

    private FlagsImplHolder() {
    }
}
