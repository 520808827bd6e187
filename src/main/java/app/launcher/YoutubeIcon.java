package app.launcher;

/**
 * The Youtube keyword engine's icon: 0, the engine's app icon (its ComponentName) is shown.
 */
public final class YoutubeIcon {
    public static final int ICON = 0;

    private YoutubeIcon() {
    }
}
