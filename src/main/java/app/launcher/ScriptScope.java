package app.launcher;

/**
 * The scope a script function call runs in, passed to ScriptValue.call.
 */
public interface ScriptScope {
}
