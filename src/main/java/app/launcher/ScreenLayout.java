package app.launcher;

/**
 * A registry type ScreenHost is built with and keeps; no member is called through this type.
 */
public interface ScreenLayout {
}
