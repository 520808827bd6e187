package app.launcher;

import android.os.SystemClock;

/**
 * Stand-in for the analytics SDK's measurement task, which no registry serves: stamped with the
 * time it was created, run on the measurement queue; a failure is handed back to the queue
 * ({@code reportErrors}: also to the crash reporter) instead of ending the queue's thread.
 */
public abstract class BaseTask implements Runnable {
    public final AnalyticsCore core;
    public final long timestamp;
    public final long elapsedRealtime;
    public final boolean reportErrors;

    public BaseTask(AnalyticsCore core, boolean reportErrors) {
        this.core = core;
        this.timestamp = System.currentTimeMillis();
        this.elapsedRealtime = SystemClock.elapsedRealtime();
        this.reportErrors = reportErrors;
    }

    /** The task's work, on the measurement queue. */
    public abstract void execute();

    @Override
    public void run() {
        try {
            execute();
        } catch (Exception e) {
            core.onTaskFailed(e, reportErrors);
        }
    }
}
