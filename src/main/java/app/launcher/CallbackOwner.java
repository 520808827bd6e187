package app.launcher;

/**
 * The owner an OwnerCallback reports to, with the callback's kind.
 */
public interface CallbackOwner {
    void onCallback(int kind);
}
