package app.launcher;

import androidx.lifecycle.MutableLiveData;

/**
 * The theme settings one screen reads (ColorSchemeFactory's custom colors, WallpaperCollectionActivity's black dark theme,
 * FabHintAnimator's hints): the values, `value` (the colours the home FAB toggle applies, ErrorDialogTask kind 7) and
 * `source`, the live snapshot observers read (it holds this object once built).
 */
public final class ThemeSettings {
    public final boolean useBlackAsDarkTheme;
    public final boolean customColors;
    public final Object value;
    public final MutableLiveData<Object> source = new MutableLiveData<>();

    public ThemeSettings(boolean useBlackAsDarkTheme, boolean customColors, Object value) {
        this.useBlackAsDarkTheme = useBlackAsDarkTheme;
        this.customColors = customColors;
        this.value = value;
        this.source.setValue(this);
    }
}
