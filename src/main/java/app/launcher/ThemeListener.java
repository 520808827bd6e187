package app.launcher;

/**
 * Told when the home theme changed (LookState's dark-text mode was set: HomeStateMachine resends its
 * text color, HomeActivity makes home anew in the new home theme).
 */
public interface ThemeListener {
    void onThemeChanged();
}
