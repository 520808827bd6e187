package app.launcher;

/**
 * Hands out the one FlagValues flag group, built on first use (CountFlagSupplier reads its flag after it).
 */
public final class FlagsProvider {
    public static final Supplier SOURCE = SchemaDatabase.memoize(new InstanceSupplier(new FlagValues()));

    private FlagsProvider() {
    }
}
