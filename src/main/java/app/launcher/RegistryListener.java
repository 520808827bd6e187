package app.launcher;

/**
 * A listener added to and removed from a ListenerRegistry. Has no members: the registry only
 * keeps and drops it.
 */
public interface RegistryListener {
}
