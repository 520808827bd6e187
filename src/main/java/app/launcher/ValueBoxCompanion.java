package app.launcher;

/**
 * ValueBox's companion object; no caller uses members of it yet.
 */
public final class ValueBoxCompanion {
}
