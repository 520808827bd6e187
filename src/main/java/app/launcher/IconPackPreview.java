package app.launcher;

import android.graphics.drawable.Drawable;

/** An icon pack an apply request names (PackageLabelLoader.loadPreview): its app item and its app icon. */
public final class IconPackPreview {
    public final IconPackInfo minimalInfo;
    public final Drawable drawable;

    public IconPackPreview(IconPackInfo minimalInfo, Drawable drawable) {
        this.minimalInfo = minimalInfo;
        this.drawable = drawable;
    }
}
