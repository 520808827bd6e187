package app.launcher;

/**
 * The event a PersistedEvent stores (the transport runtime's event); callers only hold it,
 * compare it and print it.
 */
public interface TransportEvent {
}
