package app.launcher;

/**
 * The notification batching options DeferredSource is handed and keeps; no file reads a member.
 */
public interface BatchOptions {
}
