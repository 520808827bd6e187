package app.launcher;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the analytics SDK's measurement queue, which no registry serves: tasks enqueued
 * here run one at a time, in order, on the queue's own thread, against the measurement service
 * {@link #data}. Nothing is sent.
 */
public final class AnalyticsCore {
    public final AnalyticsData data;
    /** Registered event listeners, each a Pair of the listener and its forwarder. */
    public final List listeners = new ArrayList();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "measurement");
        thread.setDaemon(true);
        return thread;
    });

    public AnalyticsCore(AnalyticsData data) {
        this.data = data;
    }

    public void enqueue(BaseTask task) {
        executor.execute(task);
    }

    /** A task's failure is logged; one that asked for it is also kept by the crash reporter. */
    void onTaskFailed(Exception e, boolean report) {
        Log.w("AnalyticsCore", "Measurement task failed", e);
        if (report) {
            CrashReporter.logException(e, "AnalyticsCore");
        }
    }
}
