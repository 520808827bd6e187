package app.launcher;

/**
 * Runs its pending work and follows a level change (AnalyticsDelegate's LevelCallback).
 */
public interface LevelTarget {
    void runPending();

    void updateLevel(int level);
}
