package app.launcher;

public final class ProviderTask implements ValueSource {

    public final ValueHolder source;
    public final QueryTarget receiver;
    public final int kind;

    /**
     * kind selects the query: 0 asks for a Boolean, any other value for an Iterable.
     */
    public ProviderTask(ValueHolder source, QueryTarget receiver, int i) {
        this.kind = i;
        this.source = source;
        this.receiver = receiver;
    }

    @Override
    public final Object compute() {
        int kind = this.kind;
        QueryTarget receiver = this.receiver;
        ValueHolder source = this.source;
        switch (kind) {
            case 0: {
                Registry registry = (Registry) source.value;
                // getClass() is called so a null registry fails right here with
                // NullPointerException.
                registry.getClass();
                Object result = registry.execute(new RegistryQuery(registry, receiver, 0));
                // The result must be a non-null Boolean, or unboxing throws.
                return ((Boolean) result).booleanValue();
            }
            default: {
                Registry registry = (Registry) source.value;
                registry.getClass();
                return (Iterable) registry.execute(new RegistryQuery(registry, receiver, 1));
            }
        }
    }
}
