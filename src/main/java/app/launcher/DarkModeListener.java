package app.launcher;

/**
 * Told when the theme's dark mode, or the "~nld~" icon state that follows it, changed.
 */
public interface DarkModeListener {
    void onDarkModeChanged();

    void onNldChanged();
}
