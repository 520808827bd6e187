/*
 * Immutable holder grouping six objects under color-role names, all set once in the constructor.
 */
package app.launcher;

import kotlin.Pair;

public final class WallpaperPalette2 {
    public final Pair surface;
    public final AppRepository onSurface;
    public final ProStore primary;
    public final Tagged onPrimary;
    public final WallpaperStore secondary;
    public final MeasurementCallback tertiary;

    /**
     * Fields are assigned by position: container to surface, switcherContainer to onSurface, icon
     * to primary, search1 to onPrimary, titleText to secondary, search2 to tertiary.
     */
    public WallpaperPalette2(Pair container, AppRepository switcherContainer, ProStore icon, Tagged search1, WallpaperStore titleText, MeasurementCallback search2) {
        this.surface = container;
        this.onSurface = switcherContainer;
        this.primary = icon;
        this.onPrimary = search1;
        this.secondary = titleText;
        this.tertiary = search2;
    }
}
