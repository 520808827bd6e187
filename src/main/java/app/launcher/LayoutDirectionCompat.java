/*
 * Static helpers that pass layout-direction reads and writes straight to the Drawable and return
 * its results unchanged.
 */
package app.launcher;

import android.graphics.drawable.Drawable;

public abstract class LayoutDirectionCompat {
    public static boolean setLayoutDirection(Drawable drawable, int layoutDirection) {
        return drawable.setLayoutDirection(layoutDirection);
    }

    public static int getLayoutDirection(Drawable drawable) {
        return drawable.getLayoutDirection();
    }
}
