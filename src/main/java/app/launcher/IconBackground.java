package app.launcher;

/**
 * The colours a glyph icon is drawn with: the background plate (0 for none) and the glyph tint.
 */
public final class IconBackground {
    public final int backgroundColor;
    public final int foregroundColor;

    public IconBackground(int backgroundColor, int foregroundColor) {
        this.backgroundColor = backgroundColor;
        this.foregroundColor = foregroundColor;
    }
}
