package app.launcher;

/**
 * Hands out the value a RemoteConfigLoader works with: its store (ContextStoreSource) or the agent it
 * records under.
 */
public interface StoreSource {
    Object get();
}
