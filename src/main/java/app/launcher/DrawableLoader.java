package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;

/**
 * Loads a drawable resource from a Context through ContextCompat, so it is inflated against the
 * context's theme (ColorResolver's counterpart for drawables). Callers use each of these names.
 */
public final class DrawableLoader {
    private DrawableLoader() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static Drawable load(Context context, int resId) {
        return getDrawable(context, resId);
    }

    public static Drawable loadDrawable(Context context, int resId) {
        return getDrawable(context, resId);
    }

    /** A tile sheet's "editing off" switch (TileSheetPresenter: an empty sheet then shows a block icon, not the edit action). */
    public boolean enabled;
}
