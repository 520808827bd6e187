package app.launcher;

/**
 * A pending reply (SettingsDispatcher kind 2: completed with null when its cancellation signal fires; DialogShowTask
 * prepares it before the dialog that answers it is shown).
 */
public interface ReplyHandler {
    void onResult(Object result);

    void prepare();
}
