package app.launcher;

/**
 * The options a NotificationDump (owner, name, options, callback) is built with; no file calls a member through it.
 */
public interface Options {
}
