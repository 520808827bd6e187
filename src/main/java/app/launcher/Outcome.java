package app.launcher;

/**
 * A result that also answers whether it failed (TrueResult).
 */
public interface Outcome extends ResultHolder {
    boolean isFailure();
}
