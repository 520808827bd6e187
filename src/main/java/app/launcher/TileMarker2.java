/*
 * Declares an empty interface with no methods.
 */
package app.launcher;

public interface TileMarker2 {
}
