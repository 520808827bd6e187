package app.launcher;

/**
 * The state repository that ViewStateFactory resolves from the registry. No file reads a member of it; the registry
 * binds it to nothing until a class does its work.
 */
public interface StateRepository {
}
