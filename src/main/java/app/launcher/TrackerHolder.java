package app.launcher;

/**
 * What SizeMapper binds: the AnalyticsTracker resolved in its scope.
 */
public final class TrackerHolder {
    public final AnalyticsTracker tracker;

    public TrackerHolder(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }
}
