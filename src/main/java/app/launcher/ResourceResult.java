package app.launcher;

/**
 * The value a Transformer2 maps to another; it has no members.
 */
public interface ResourceResult {
}
