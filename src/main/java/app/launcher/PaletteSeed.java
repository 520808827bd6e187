package app.launcher;

/**
 * The wallpaper's seed colors (primary, optional secondary and tertiary, ARGB) and its WallpaperColors hints, as the
 * platform or the image scan gives them; WallpaperPalette.pickPaletteColor scores them against the system palette.
 */
public final class PaletteSeed {
    public final int primary;
    public final Integer secondary;
    public final Integer tertiary;
    public final int colorHints;

    public PaletteSeed(int primary, Integer secondary, Integer tertiary, int colorHints) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.colorHints = colorHints;
    }
}
