package app.launcher;

/**
 * Told when a level (e.g. the memory trim level) changes.
 */
public interface LevelCallback {
    void onLevelChanged(int level);
}
