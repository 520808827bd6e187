package app.launcher;

/**
 * The colours a glyph icon is drawn with: the glyph tint (0 keeps the glyph's own colour, as the
 * folder glyph already tinted with its folder colour) and the plate behind it.
 */
public final class IconBackground {
    public final int tintColor;
    public final int backgroundColor;

    public IconBackground(int tintColor, int backgroundColor) {
        this.tintColor = tintColor;
        this.backgroundColor = backgroundColor;
    }
}
