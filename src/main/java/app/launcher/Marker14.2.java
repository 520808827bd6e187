package app.launcher;

/**
 * Has no members. Types implement it only to carry the marker.
 */
public interface Marker14 {}
