package app.launcher;

/**
 * A count of events dropped for one log source and reason (LocalEventStore.recordDroppedEvent).
 */
public final class DroppedEventRecord {
    public final long count;
    public final String logSource;
    public final DropReason reason;

    public DroppedEventRecord(long count, String logSource, DropReason reason) {
        this.count = count;
        this.logSource = logSource;
        this.reason = reason;
    }
}
