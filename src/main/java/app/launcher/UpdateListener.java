package app.launcher;

/**
 * Told about app-update events (DialogContinuation kind 8 forwards them).
 */
public interface UpdateListener {
    void onUpdate(UpdateEvent event);
}
