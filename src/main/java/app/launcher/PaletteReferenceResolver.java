package app.launcher;

import android.content.Context;

/**
 * The Material You palette reference color in use now: the system accent1 500 shade (Android 12+; callers check
 * BuildFlags.hasMaterialYou). WallpaperPalette stores it to see when the system palette changed.
 */
public final class PaletteReferenceResolver {
    private PaletteReferenceResolver() {
    }

    public static int currentReferenceColor(Context context) {
        return context.getColor(android.R.color.system_accent1_500);
    }
}
