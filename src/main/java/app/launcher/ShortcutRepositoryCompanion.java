package app.launcher;

/**
 * ShortcutRepository's Kotlin companion object; no member is used through it.
 */
public final class ShortcutRepositoryCompanion {
}
