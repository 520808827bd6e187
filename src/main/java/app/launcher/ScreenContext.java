package app.launcher;

/**
 * A registry type: the first part {@link ScreenSetup} is built with. No file shows its members.
 */
public interface ScreenContext {
}
