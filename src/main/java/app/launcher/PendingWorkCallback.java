package app.launcher;

/**
 * Asked to run the work its owner holds back (AnalyticsDelegate).
 */
public interface PendingWorkCallback {
    void flushPending();

    void dispatchPending();
}
