/*
 * Draws two drawables as one: the base fills the bounds and the badge is drawn over it, anchored
 * to the bottom-right corner. Bounds, alpha and the color filter are passed on to both, while the
 * intrinsic size comes from the base alone.
 */
package app.launcher;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * An icon with a badge in its bottom-right corner, the badge at badgeScale of the icon's size.
 */
public final class ScaledBadgeDrawable extends Drawable {
    public final Drawable base;
    public final Drawable badge;
    public final float badgeScale;

    public ScaledBadgeDrawable(Drawable base, Drawable badge, float badgeScale) {
        this.base = base;
        this.badge = badge;
        this.badgeScale = badgeScale;
    }

    @Override
    protected final void onBoundsChange(Rect bounds) {
        this.base.setBounds(bounds);
        // Example: bounds 0,0,100,100 with badgeScale 0.4 give w = h = 40, so the badge covers
        // 60,60 to 100,100; the int cast drops fractions.
        int w = (int) (bounds.width() * this.badgeScale);
        int h = (int) (bounds.height() * this.badgeScale);
        this.badge.setBounds(bounds.right - w, bounds.bottom - h, bounds.right, bounds.bottom);
    }

    @Override
    public final void draw(Canvas canvas) {
        // Base first, so the badge paints on top of it.
        this.base.draw(canvas);
        this.badge.draw(canvas);
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.base.getIntrinsicWidth();
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.base.getIntrinsicHeight();
    }

    @Override
    public final void setAlpha(int alpha) {
        this.base.setAlpha(alpha);
        this.badge.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.base.setColorFilter(colorFilter);
        this.badge.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        // Always reported as translucent, whatever the two children report.
        return PixelFormat.TRANSLUCENT;
    }
}
