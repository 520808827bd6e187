package app.launcher;

/**
 * The typed result a Transformer makes from an untyped script value.
 */
public interface ScriptResult {
}
