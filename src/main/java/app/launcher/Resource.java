package app.launcher;

/**
 * What a Provider supplies. Has no members: callers only pass it on or cast it.
 */
public interface Resource {
}
