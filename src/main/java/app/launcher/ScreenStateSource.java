package app.launcher;

/**
 * A registry type the screen state is built with (ScreenStateMapper resolves it); no member is called through it.
 */
public interface ScreenStateSource {
}
