package app.launcher;

/**
 * Marker interface with no members; only its presence on a type matters.
 */
public interface TypeMarker {

}
