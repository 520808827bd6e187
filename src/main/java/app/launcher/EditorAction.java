package app.launcher;

/**
 * A change applied through a SettingsEditor (DialogContinuation kind 11); returns its result.
 */
public interface EditorAction {
    Object apply(SettingsEditor editor);
}
