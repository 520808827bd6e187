package app.launcher;

/**
 * A layout built from its LayoutInput (LauncherSuspendLambda kind 0).
 */
public final class LayoutConfig {
    public final LayoutInput input;

    public LayoutConfig(LayoutInput input) {
        this.input = input;
    }

    /** Builds the layout of the given inputs. */
    public static LayoutConfig buildLayout(LayoutInput input) {
        return new LayoutConfig(input);
    }

    /** Whether the wallpaper shifts with the home pages (SHIFT_WALLPAPER; LookState keeps it in step). */
    public static boolean useWallpaperOffset;

    /** The bytes as lower-case hex, two digits a byte (UuidGenerator). */
    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
