package app.launcher;

/**
 * The base of Description (the app's JSON element copy); no file uses a member of it yet.
 */
public abstract class BaseObject {
}
