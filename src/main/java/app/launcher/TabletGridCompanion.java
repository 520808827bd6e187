package app.launcher;

/**
 * Kotlin companion object of HomeTabletGridLayoutManager; it has no members.
 */
public final class TabletGridCompanion {
}
