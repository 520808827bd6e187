/*
 * Shared constant state that holds a wallpaper bitmap together with its drawing settings;
 * newDrawable builds an IconDrawable tied to this same object, so every drawable made from it
 * reads these fields.
 */
package app.launcher;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class WallpaperDrawableState extends Drawable.ConstantState {
    public Bitmap bitmap;
    public int width;
    public int height;
    public int density;
    public int gravity;
    public float alpha;
    public Drawable.ConstantState delegateState;
    public int tintColor;
    public int rotation;
    public int changingConfigurations;

    @Override public int getChangingConfigurations() { return changingConfigurations; }

    @Override public boolean canApplyTheme() { return true; }

    @Override public Drawable newDrawable() { return new IconDrawable(null, 0, 0, 0, 0, 1.0f, false, this); }

}
