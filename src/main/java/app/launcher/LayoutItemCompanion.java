package app.launcher;

/**
 * Kotlin companion object of LayoutItem; it has no members.
 */
public final class LayoutItemCompanion {
}
