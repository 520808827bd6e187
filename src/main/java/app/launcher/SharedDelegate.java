/*
 * Supplies a shared model through INSTANCE, whose delegate wraps an InstanceSupplier over a
 * ModelSource with SchemaDatabase.memoize; get casts the delegate's result to ProvidedModel.
 */
package app.launcher;

public final class SharedDelegate implements Supplier {
    public static final SharedDelegate INSTANCE = new SharedDelegate();
    public final Supplier delegate;

    @Override
    public final Object get() {
        return (ProvidedModel) this.delegate.get();
    }

    public SharedDelegate() {
        ModelSource source = new ModelSource();
        InstanceSupplier supplier = new InstanceSupplier(source);
        this.delegate = SchemaDatabase.memoize(supplier);
    }
}
