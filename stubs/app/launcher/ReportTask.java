package app.launcher;

import android.util.Log;

/**
 * Stand-in for the crash-reporting SDK's task that records one non-fatal exception, which no
 * registry serves: run on the reporter's worker, it keeps the exception in
 * {@link CrashReporter#reported} and logs it with its thread and time. Nothing is sent.
 */
public final class ReportTask implements Runnable {
    public final CrashReporter reporter;
    public final long timestamp;
    public final Throwable exception;
    public final Thread thread;

    public ReportTask(CrashReporter reporter, long timestamp, Throwable exception, Thread thread) {
        this.reporter = reporter;
        this.timestamp = timestamp;
        this.exception = exception;
        this.thread = thread;
    }

    @Override
    public void run() {
        CrashReporter.logException(exception, "Non-fatal exception on " + thread.getName() + " at " + timestamp);
    }
}
