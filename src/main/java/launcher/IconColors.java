package launcher;

/**
 * The two colours a themed icon is drawn in: the glyph (the theme's primary colour) and its
 * background.
 */
public final class IconColors {
    public final int foreground;
    public final int background;

    public IconColors(int foreground, int background) {
        this.foreground = foreground;
        this.background = background;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IconColors)) {
            return false;
        }
        IconColors that = (IconColors) other;
        return foreground == that.foreground && background == that.background;
    }

    @Override
    public int hashCode() {
        return foreground * 31 + background;
    }

    @Override
    public String toString() {
        return "IconColors(foreground=" + foreground + ", background=" + background + ")";
    }
}
