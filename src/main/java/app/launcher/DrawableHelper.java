package app.launcher;

import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;

/**
 * R8's outline of the API 26 AdaptiveIconDrawable call: {@link #prepare()} is the marker it leaves
 * before it (no work), {@link #createLayered} the icon of a background and a foreground layer.
 */
public final class DrawableHelper {
    private DrawableHelper() {
    }

    public static void prepare() {
    }

    public static Drawable createLayered(Drawable background, Drawable foreground) {
        return new AdaptiveIconDrawable(background, foreground);
    }
}
