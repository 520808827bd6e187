/*
 * Exposes one shared instance whose get() hands back the ScopedParams produced by an
 * InstanceSupplier over fresh ScopedParamFlags, reached only through the supplier that
 * SchemaDatabase.memoize wraps around it.
 */
package app.launcher;

public final class LazyValue implements Supplier {
    public static final LazyValue INSTANCE;
    public final Supplier delegate;

    static {
        LazyValue lazyValue = new LazyValue();
        INSTANCE = lazyValue;
    }

    public LazyValue() {
        final ScopedParamFlags scopedParamFlags = new ScopedParamFlags();
        final InstanceSupplier initializer = new InstanceSupplier(scopedParamFlags);
        this.delegate = SchemaDatabase.memoize(initializer);
    }

    @Override
    public final Object get() {
        return (ScopedParams) delegate.get();
    }
}
