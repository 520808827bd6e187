package app.launcher;

/**
 * Keeps data under a key (LauncherModel2's store).
 */
public interface KeyedStore {
    void save(String key, Object data);
}
