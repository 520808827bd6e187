/*
 * Marker interface with no members; implementers gain only the type.
 */
package app.launcher;

public interface TileMarker {
}
