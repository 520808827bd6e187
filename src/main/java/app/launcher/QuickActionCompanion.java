package app.launcher;

/**
 * QuickAction's companion object; it holds no members.
 */
public final class QuickActionCompanion {
}
