/*
 * Runs one of two queries against the uploader's LocalEventStore for a transport context, chosen
 * by kind. Kind 0 unboxes the result as a boolean, and any other kind returns it as an Iterable.
 * Each call builds a new RegistryQuery and passes it to execute.
 */
package app.launcher;

public final class ProviderTask implements GuardedAction {

    public final EventUploader source;
    public final TransportContext receiver;
    public final int kind;

    public ProviderTask(EventUploader source, TransportContext receiver, int i) {
        this.kind = i;
        this.source = source;
        this.receiver = receiver;
    }

    @Override
    public final Object run() {
        int kind = this.kind;
        TransportContext receiver = this.receiver;
        EventUploader source = this.source;
        switch (kind) {
            case 0: {
                LocalEventStore registry = (LocalEventStore) source.eventStore;
                // getClass throws NullPointerException here when eventStore is null, before any
                // query is built.
                registry.getClass();
                Object result = registry.execute(new RegistryQuery(registry, receiver, 0));
                return ((Boolean) result).booleanValue();
            }
            default: {
                LocalEventStore registry = (LocalEventStore) source.eventStore;
                registry.getClass();
                return (Iterable) registry.execute(new RegistryQuery(registry, receiver, 1));
            }
        }
    }
}
