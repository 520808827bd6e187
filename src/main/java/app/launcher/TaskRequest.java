package app.launcher;

/**
 * A request handed to DialogContinuation kind 4: the key its task runs under.
 */
public final class TaskRequest {
    public final Object key;

    public TaskRequest(Object key) {
        this.key = key;
    }
}
