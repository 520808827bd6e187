package app.launcher;

/**
 * The icon-pack service the registry hands out under this type; callers pass it on or cast it to
 * the class that does the work (IconPackManager).
 */
public interface ChangeListener {
    /** Forgets the cached icon pack state (IconLoader, after a pack that is no longer installed was cleared). */
    void reset();

    /** What applying an icon pack works with (IconLoader.applyIconPack: the database, stores and settings). */
    PackListener getApplyDependencies();
}
