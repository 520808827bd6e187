package app.launcher;

/**
 * Told when a {@link ResultState} completes (the app's copy of Play services' task completion
 * listener); {@link ListenerQueue} is the queue a task holds and flushes through this call.
 */
public interface ResultNotifier {
    void notifyState(ResultState state);
}
