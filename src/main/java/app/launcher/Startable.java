package app.launcher;

/**
 * Something that can be started (OnStartFunction is a reference to its onStart).
 */
public interface Startable {
    void onStart();
}
