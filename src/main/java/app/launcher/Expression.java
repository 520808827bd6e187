package app.launcher;

/**
 * The expression a NumberProvider evaluates; no member is called through it.
 */
public interface Expression {
}
