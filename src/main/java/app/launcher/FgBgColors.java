/*
 * Immutable pair of foreground and background color ints that compares field by field, so two
 * instances holding the same two colors are equal and hash alike.
 */
package app.launcher;

public final class FgBgColors {
    public final int foregroundColor;
    public final int backgroundColor;

    public FgBgColors(int foregroundColor, int backgroundColor) {
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FgBgColors)) {
            return false;
        }

        FgBgColors other = (FgBgColors) obj;

        if (this.foregroundColor != other.foregroundColor) {
            return false;
        }

        if (this.backgroundColor != other.backgroundColor) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Hash is 31 * foreground + background, wrapping on int overflow; for example, foreground
        // 2 and background 5 give 67.
        int i = this.foregroundColor * 31;
        return i + this.backgroundColor;
    }

    @Override
    public String toString() {
        return "FgBgColors(foregroundColor=" + this.foregroundColor + ", backgroundColor=" + this.backgroundColor + ")";
    }
}
