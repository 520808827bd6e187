package app.launcher;

/** Records the timestamps at which the measurement service handled timed work. */
public final class EventRecorder {
    public final java.util.List<Long> timestamps = new java.util.concurrent.CopyOnWriteArrayList<>();

    public final void logTimestamp(long timestamp) {
        timestamps.add(timestamp);
    }
}
