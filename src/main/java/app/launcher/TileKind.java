package app.launcher;

/**
 * The key of a radio tile in a sheet: what choosing the tile selects (FontChoice for the font
 * sheet).
 */
public interface TileKind {
}
