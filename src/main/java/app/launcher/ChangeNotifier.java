package app.launcher;

/**
 * Told that settings changed; {@code changes} is a mask of what changed (calendar 1, notification
 * dots 16, weather 1024 in SettingsToggleContinuation), {@code reload} asks the listeners to reload.
 */
public interface ChangeNotifier {
    void notifyChanged(boolean reload, long changes);
}
