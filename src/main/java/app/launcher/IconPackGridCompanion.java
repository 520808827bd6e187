package app.launcher;

/**
 * Kotlin companion object of HomeIconPackGridLayoutManager; it has no members.
 */
public final class IconPackGridCompanion {
}
