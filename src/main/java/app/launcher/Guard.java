package app.launcher;

/**
 * The guard a StateModel builds with itself; no caller reads a member of it.
 */
public final class Guard {
    public Guard() {
    }
}
