package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

/**
 * An icon pack's cache of the icons it hands out for components it has no drawable for (ActivityIconResolver): the
 * first icon loaded for a key is kept for that key, at the pack's icon density. {@link #disabled} turns it off (no icon).
 */
public final class DrawableCache {
    /** The shared holder CoordinateInputFunction touches (no pack, no density). */
    public static final DrawableCache instance = new DrawableCache(null, 0);

    public final IconCache iconCache;
    public final int iconDpi;
    public boolean disabled;
    public final LruCache<Object, Drawable> drawables = new LruCache<>(64);

    public DrawableCache(IconCache iconCache, int iconDpi) {
        this.iconCache = iconCache;
        this.iconDpi = iconDpi;
    }

    /** The kept icon for key, else icon (kept for next time); null when disabled or there is no icon. */
    public Drawable load(Context context, Drawable icon, Object key) {
        if (disabled) {
            return null;
        }
        Drawable cached = drawables.get(key);
        if (cached != null) {
            return cached;
        }
        if (icon != null) {
            drawables.put(key, icon);
        }
        return icon;
    }
}
