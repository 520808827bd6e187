package app.launcher;

/**
 * The transport's guard that runs store work in one transaction (held by TaskExecutorHub).
 */
public interface SyncGuard {
}
