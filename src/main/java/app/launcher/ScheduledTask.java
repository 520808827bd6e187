package app.launcher;

/**
 * A task run through the shared {@link DefaultScheduler} (ExecutorTask): the scheduler it belongs to and the
 * result of its last run, null until it has run.
 */
public abstract class ScheduledTask {
    public DefaultScheduler scheduler;
    public Object lastResult;
}
