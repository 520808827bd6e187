package app.launcher;

/**
 * The broadcast registry as the registry hands it out; callers cast it to BroadcastDispatcher.
 */
public interface ReceiverRegistry {
}
