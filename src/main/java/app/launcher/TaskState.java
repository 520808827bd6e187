package app.launcher;

import android.os.Handler;
import android.os.Looper;

/**
 * A repeating load's state: the loader it dispatches to and the retry it schedules on the main thread after retryDelay.
 */
public abstract class TaskState {
    public final Object dispatcher;
    public final Runnable retry;
    public final long retryDelay;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public TaskState(Object dispatcher, Runnable retry, long retryDelay) {
        this.dispatcher = dispatcher;
        this.retry = retry;
        this.retryDelay = retryDelay;
    }

    /** Schedules the next try, replacing one still pending. */
    public void scheduleRetry() {
        this.handler.removeCallbacks(this.retry);
        this.handler.postDelayed(this.retry, this.retryDelay);
    }
}
