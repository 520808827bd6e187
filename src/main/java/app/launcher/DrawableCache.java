package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * An icon pack's handler of the icons it hands out for components it has no drawable for (ActivityIconResolver): each
 * item keeps the icon it was loaded with (an app's shortcuts share their key, the app's component, but not their icons).
 * {@link #disabled} turns it off (no icon).
 */
public final class DrawableCache {
    /** The shared holder CoordinateInputFunction touches (no pack, no density). */
    public static final DrawableCache instance = new DrawableCache(null, 0);

    public final IconCache iconCache;
    public final int iconDpi;
    public boolean disabled;

    public DrawableCache(IconCache iconCache, int iconDpi) {
        this.iconCache = iconCache;
        this.iconDpi = iconDpi;
    }

    /** The icon the item was loaded with; null when disabled or there is no icon. */
    public Drawable load(Context context, Drawable icon, Object key) {
        return disabled ? null : icon;
    }
}
