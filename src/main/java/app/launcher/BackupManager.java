package app.launcher;

/**
 * A registry type resolved by its class key (LazyFactory); no caller uses a member yet.
 */
public interface BackupManager {
}
