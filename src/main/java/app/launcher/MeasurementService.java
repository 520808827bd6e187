package app.launcher;

/** The measurement service a timed component works for: it keeps the event recorder. */
public interface MeasurementService {
    EventRecorder getEventRecorder();
}
