/*
 * A shared supplier whose get forwards to the supplier SchemaDatabase.memoize builds around an
 * InstanceSupplier of a ValueFactory.
 */
package app.launcher;

public final class SynchronizedProvider implements Supplier {
    public static final SynchronizedProvider INSTANCE = new SynchronizedProvider();
    public final Supplier delegate = SchemaDatabase.memoize(new InstanceSupplier(new ValueFactory()));

    @Override
    public final Object get() {
        return delegate.get();
    }
}
