package app.launcher;

/**
 * The Translate keyword engine's icon: 0, the engine's app icon (its ComponentName) is shown.
 */
public final class TranslateIcon {
    public static final int ICON = 0;

    private TranslateIcon() {
    }
}
