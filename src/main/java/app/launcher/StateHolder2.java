package app.launcher;

/**
 * Home's Kustom variable sender (HomeStateMachine): resends its colors when the wallpaper changes,
 * and is told when home pauses.
 */
public interface StateHolder2 extends WallpaperListener {
    void sendColors();

    void onPause();

    /** A new wallpaper means new wallpaper colors: they are sent again. */
    @Override
    default void onWallpaperChanged() {
        sendColors();
    }
}
