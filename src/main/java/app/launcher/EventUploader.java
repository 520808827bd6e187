package app.launcher;

/**
 * The upload side of the event pipeline: the store its events are read from and the counter that records the
 * events it drops (both a LocalEventStore).
 */
public final class EventUploader {
    public final Object eventStore;
    public final Object metricsCounter;

    public EventUploader(LocalEventStore eventStore, LocalEventStore metricsCounter) {
        this.eventStore = eventStore;
        this.metricsCounter = metricsCounter;
    }
}
