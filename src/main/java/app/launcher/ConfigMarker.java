package app.launcher;

/**
 * Marker interface.
 */
public interface ConfigMarker {
}
