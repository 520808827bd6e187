package app.launcher;

/**
 * The seed colors of a wallpaper (the platform's WallpaperColors, or PaletteScan's image scan): primary, optional
 * secondary and tertiary ARGB colors and the dark-text / dark-theme hints (bits 1 and 2). WallpaperPalette names it
 * PaletteSeed.
 */
public final class WallpaperColorsData {
    public final int primary;
    public final Integer secondary;
    public final Integer tertiary;
    public final int colorHints;

    public WallpaperColorsData(int primary, Integer secondary, Integer tertiary, int colorHints) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.colorHints = colorHints;
    }
}
