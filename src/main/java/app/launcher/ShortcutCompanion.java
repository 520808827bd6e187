package app.launcher;

/**
 * {@link ShortcutItem}'s Kotlin companion object; no caller reads a member of it.
 */
public final class ShortcutCompanion {
}
