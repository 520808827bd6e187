package app.launcher;

/** A registry type that ComponentGraphFactory resolves for its graph; no caller reads a member of it. */
public interface TimeProvider {
}
