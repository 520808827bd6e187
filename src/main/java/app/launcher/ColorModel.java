package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

/**
 * The launcher's theme colors: whether Material You (wallpaper) colors are used, whether the
 * dark theme is on, and the wallpaper colors stored for the theme (reset so they are read again).
 */
public final class ColorModel {
    public final Context context;
    public final SharedPreferences preferences;

    public ColorModel(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    public final boolean usesDynamicColors() {
        return preferences.getBoolean("dralalio.launcher.key.USE_MATERIAL_YOU_COLORS", true);
    }

    public final boolean isDarkTheme() {
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    /** Drops the stored wallpaper colors (the keys ColorAttrs writes), so they are computed again. */
    public final void resetColors() {
        preferences.edit()
                .remove("dralalio.launcher.key.WALLPAPER_PRIMARY_COLOR")
                .remove("dralalio.launcher.key.WALLPAPER_PRIMARY_TITLE_TEXT_COLOR")
                .remove("dralalio.launcher.key.WALLPAPER_COLOR_PRIMARY_LARGE_SURFACE")
                .remove("dralalio.launcher.key.WALLPAPER_MATERIAL_YOU_FALLBACK_COLOR_FAMILY")
                .apply();
    }

    /**
     * Brings the theme colors up to date: with Material You colors on, the stored wallpaper colors are dropped so they
     * are computed again from the wallpaper. Returns whether they were dropped; a suspend member that returns at once
     * (ResumableSuspend is its frame).
     */
    public final Object process(kotlin.coroutines.Continuation completion) {
        boolean dynamic = usesDynamicColors();
        if (dynamic) {
            resetColors();
        }
        return dynamic;
    }
}
