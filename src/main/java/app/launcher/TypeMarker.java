package app.launcher;

/**
 * Marker interface with no members; only its presence on a type matters.
 * This interface declares no members and serves only as a type tag.
 */
public interface TypeMarker {

}
