package app.launcher;

/** Keeps the time the app's activity was last handled at for its measurement service. */
public final class ActivityTimeTracker extends TimedComponent {
    public volatile long lastHandledTime;

    public ActivityTimeTracker(MeasurementService service) {
        super(service);
    }

    public final void handleTime(long time) {
        this.lastHandledTime = time;
        ((MeasurementService) this.service).getEventRecorder().logTimestamp(time);
    }
}
