package app.launcher;

/**
 * Process-wide color mode switches. While monochrome is true, TonalPaletteFactory puts every
 * scheme on the neutral fallback family (slot 0) instead of picking one from the seed's hue.
 */
public final class ColorModes {
    public static volatile boolean monochrome;
}
