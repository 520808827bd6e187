package app.launcher;

/**
 * Base class of the app's results (TrueResult); its callers use no members of it.
 */
public abstract class OutcomeBase {
}
