package app.launcher;

import androidx.core.graphics.ColorUtils;

/** Color space conversions WallpaperPalette reads; each runs androidx ColorUtils' one. */
public final class ColorConversions {
    private ColorConversions() {
    }

    /** Fills out with the color's hue (0..360), saturation and lightness (0..1). */
    public static void colorToHsl(int color, float[] out) {
        ColorUtils.colorToHSL(color, out);
    }
}
