package app.launcher;

/**
 * Whether a FrameUpdater tick comes while the user interacts with the screen.
 */
public enum FrameState {
    INTERACTIVE,
    NON_INTERACTIVE
}
