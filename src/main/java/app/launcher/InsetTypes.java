package app.launcher;

/**
 * The window inset type bits (WindowInsetsCompat.Type: 1 = status bars up to 256 = system
 * overlays) and the array slot each one is kept in.
 */
public final class InsetTypes {
    private InsetTypes() {
    }

    /** The slot of a single type bit: 1 -> 0, 2 -> 1, ... 256 -> 8. */
    public static int indexOf(int type) {
        if (type <= 0 || type > 256 || (type & (type - 1)) != 0) {
            throw new IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=" + type);
        }
        return Integer.numberOfTrailingZeros(type);
    }
}
