package app.launcher;

/**
 * The tutorials a screen can show; the home screen knows only the most-used explanation.
 */
public enum TutorialType {
    MOST_USED_EXPLANATION
}
