/*
 * Draws a circle in the theme's background color with an inner drawable tinted in the foreground
 * color and centered on top. The inner square's side is scale times the bounds width, and its size
 * limits and intrinsic size are reported as the wrapper's own. draw paints the circle first, then
 * the inner drawable over it.
 */
package app.launcher;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class ScalableDrawable extends CircleDrawable {
    public final Drawable drawable;
    public final float scale;

    @Override
    public final void onBoundsChange(Rect bounds) {
        // Runs first so that the base class has handled the new bounds before centerX and centerY
        // are read.
        super.onBoundsChange(bounds);
        // With a width of 100 and scale 0.5 the half-side is 25, giving a 50 by 50 square around
        // the center.
        float newRadius = scale / 2f * bounds.width();
        drawable.setBounds(
                (int)(centerX - newRadius),
                (int)(centerY - newRadius),
                (int)(centerX + newRadius),
                (int)(centerY + newRadius)
        );
    }
    @Override
    public final int getMinimumHeight() {
        return drawable.getMinimumHeight();
    }
    @Override
    public final int getMinimumWidth() {
        return drawable.getMinimumWidth();
    }
    @Override
    public final int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight();
    }
    @Override
    public final int getIntrinsicWidth() {
        return drawable.getIntrinsicWidth();
    }
    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        drawable.draw(canvas);
    }

    public ScalableDrawable(Drawable drawable, FgBgColors themedColors, float scale) {
        super(themedColors.backgroundColor, 1f);
        this.drawable = drawable;
        this.scale = scale;
        // Copies visibility, state and level into the inner drawable so it starts in step with the
        // wrapper.
        drawable.setTint(themedColors.foregroundColor);
        drawable.setVisible(isVisible(), true);
        drawable.setState(getState());
        drawable.setLevel(getLevel());
        invalidateSelf();
    }
}
