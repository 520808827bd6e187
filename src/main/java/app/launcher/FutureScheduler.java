package app.launcher;

import java.util.concurrent.ScheduledFuture;

/**
 * Schedules the work behind a {@link DelegatingScheduledFuture}: given the completer that resolves that future, it
 * schedules the work and returns the scheduled task, which the future cancels when it is cancelled.
 */
public interface FutureScheduler {
    ScheduledFuture schedule(TouchHandler completer);
}
