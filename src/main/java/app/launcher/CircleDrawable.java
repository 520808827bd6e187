/*
 * Draws a filled circle centred in the drawable's bounds. Its diameter is a fixed fraction of the
 * bounds width. onBoundsChange caches the centre and radius in fields that draw reads, so the
 * circle has no size until bounds are set.
 */
package app.launcher;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public abstract class CircleDrawable extends Drawable {

    public final float sizeFraction;
    public final Paint paint;
    public float centerX;
    public float centerY;
    public float radius;
    public static final CircleCompanion Companion = new CircleCompanion();

    public CircleDrawable(int color, float fraction) {
        this.sizeFraction = fraction;
        Paint p = new Paint(3);
        p.setColor(color);
        this.paint = p;
    }

    @Override
    public void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        float width = (float) rect.width();
        this.centerX = rect.exactCenterX();
        this.centerY = rect.exactCenterY();
        // Only the width counts: a fraction of 0.5 in 200x80 bounds gives radius 50, even though
        // that circle is taller than the 80px height.
        this.radius = (this.sizeFraction / 2.0f) * width;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawCircle(this.centerX, this.centerY, this.radius, this.paint);
    }

    /**
     * Alpha and colour filter can't be changed, so these setters always throw, and getAlpha always
     * reports 255.
     */
    @Override
    public final void setAlpha(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int getOpacity() {
        return -3;
    }

    @Override
    public final int getAlpha() {
        return 255;
    }
}
