package app.launcher;

/**
 * The value a Transformer2 maps to another; no members yet.
 */
public interface ResourceResult {
}
