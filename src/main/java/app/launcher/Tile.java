package app.launcher;

/** One tile a tile sheet lists; TileListItem wraps it with its position and click listener. */
public interface Tile {
}
