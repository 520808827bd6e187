package app.launcher;

/**
 * Marker interface with no members.
 * Has no members. Types implement it only to carry the marker.
 */
public interface Marker14 {
}
