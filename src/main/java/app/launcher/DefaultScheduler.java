package app.launcher;

/**
 * The scheduler that {@link ScheduledTask}s share: one instance, made by the first task that needs it.
 */
public final class DefaultScheduler {
    public static DefaultScheduler instance;
}
