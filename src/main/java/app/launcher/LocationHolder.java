package app.launcher;

import android.graphics.Rect;

/**
 * Where a view sits on screen, kept current by LayoutChangeListener's default kind on every
 * layout: its horizontal screen position and the window's visible frame.
 */
public final class LocationHolder {
    public static int defaultValue;
    public int screenX;
    public final Rect visibleFrame = new Rect();
}
