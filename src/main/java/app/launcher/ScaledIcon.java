package app.launcher;

import android.graphics.drawable.Drawable;

/**
 * A tile's icon and the fraction of the icon area it is drawn at.
 */
public final class ScaledIcon {
    public final Drawable drawable;
    public final float scale;

    public ScaledIcon(Drawable drawable, float scale) {
        this.drawable = drawable;
        this.scale = scale;
    }
}
