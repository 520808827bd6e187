package app.launcher;

/**
 * A listener an end-icon behaviour may be given; no members are used yet.
 */
public interface EndIconListener {
}
