package app.launcher;

/**
 * A registry type a screen's component is built with (ComponentFactory resolves it); no member is called through it.
 */
public interface ScreenSettings {
}
