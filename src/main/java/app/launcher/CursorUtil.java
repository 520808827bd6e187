package app.launcher;

/**
 * Static helpers that the app's files call under this name (add members as their callers come
 * in); for now only the owner class that DefaultPicker's function reference names.
 */
public class CursorUtil {
}
