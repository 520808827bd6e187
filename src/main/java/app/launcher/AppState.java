package app.launcher;

/**
 * The app state that ResultFactory resolves from the registry for EventDispatcher2. No file reads a member of it; the
 * registry binds it to nothing until a class does its work.
 */
public interface AppState {
}
