package app.launcher;

/**
 * The transport's event scheduler (TaskExecutorHub holds its executor, backends and store).
 */
public interface EventScheduler {
}
