package app.launcher;

/**
 * Color conversions.
 */
public final class ColorValues {
    private ColorValues() {
    }

    /** The drawable's color as an ARGB int. */
    public static Integer toColor(DrawableColors colors) {
        return colors.average;
    }
}
