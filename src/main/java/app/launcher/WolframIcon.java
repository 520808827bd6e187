package app.launcher;

/**
 * The Wolfram keyword engine's icon: 0, the engine's app icon (its ComponentName) is shown.
 */
public final class WolframIcon {
    public static final int ICON = 0;

    private WolframIcon() {
    }
}
