/*
 * Holds a load key with its priority, timestamp and attempt count, in final fields set once by the
 * constructor.
 */
package app.launcher;

public final class LoadRequest {
    public final LoadKey key;
    public final int priority;
    public final long timestamp;
    public final int attempt;

    public LoadRequest(LoadKey key, int priority, long timestamp, int attempt) {
        this.key = key;
        this.priority = priority;
        this.timestamp = timestamp;
        this.attempt = attempt;
    }
}
