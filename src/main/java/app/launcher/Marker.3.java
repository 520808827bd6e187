package app.launcher;

/** @noinspection unused*/
public interface Marker {
}
