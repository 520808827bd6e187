package app.launcher;

/**
 * AppTileView's companion object; it holds no members.
 */
public final class TileCompanion {
}
