package app.launcher;

/** Holds the host's screen session state. */
public final class ScreenStateHolder {
    public final ScreenSessionState state = new ScreenSessionState();
}
