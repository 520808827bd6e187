package app.launcher;

/**
 * Hands out the one SessionIdFlags flag group, built on first use (LoginStateSupplier reads its flag after it).
 */
public final class SessionIdFlagsHolder {
    public static final SessionIdFlagsHolder INSTANCE = new SessionIdFlagsHolder();
    public final Supplier delegate = SchemaDatabase.memoize(new InstanceSupplier(new SessionIdFlags()));
}
