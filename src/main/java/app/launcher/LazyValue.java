package app.launcher;

public final class LazyValue implements ValueProvider {
    public static final LazyValue INSTANCE;
    public final ValueProvider delegate;

    static {
        LazyValue lazyValue = new LazyValue();
        INSTANCE = lazyValue;
    }

    public LazyValue() {
        final ScopedParamFlags scopedParamFlags = new ScopedParamFlags();
        final ValueInitializer initializer = new ValueInitializer(scopedParamFlags);
        this.delegate = SchemaDatabase.createProvider(initializer);
    }

    @Override
    public final Object getValue() {
        // The cast assumes the delegate always produces ScopedParams.
        return (ScopedParams) delegate.getValue();
    }
}
