/*
 * A singleton Supplier whose get passes through to a delegate built once, at construction, by
 * wrapping an InstanceSupplier in SchemaDatabase.memoize.
 */
package app.launcher;

public final class LazyProvider2 implements Supplier {
    public static final LazyProvider2 INSTANCE = new LazyProvider2();
    public final Supplier delegate;

    public LazyProvider2() {
        InstanceSource init = new InstanceSource();
        this.delegate = SchemaDatabase.memoize(new InstanceSupplier(init));
    }

    @Override
    public final Object get() {
        // The cast throws ClassCastException if the delegate yields anything but a
        // ProvidedInstance.
        return (ProvidedInstance) delegate.get();
    }
}
