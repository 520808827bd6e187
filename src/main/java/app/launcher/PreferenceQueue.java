package app.launcher;

/**
 * Where the settings links page queues a row's action (LinkClickListener's credits row). No file shows the queue.
 */
public interface PreferenceQueue {
    void enqueue(PreferenceAction action);
}
