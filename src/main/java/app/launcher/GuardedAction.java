package app.launcher;

/**
 * Work run inside the event store's guard (datatransport's critical section): its result is handed back to the
 * caller that holds the guard (DeferredWorkItem).
 */
public interface GuardedAction {
    Object run();
}
