package app.launcher;

/**
 * Corner's companion object; no caller uses members of it yet.
 */
public final class CornerCompanion {
}
