/*
 * Draws a solid background fill with a smaller child drawable centred on top. The child is tinted
 * with the second constructor argument, while the stored tintColor field holds the third and fills
 * the whole canvas clip in draw. The child is sized to half the width of these bounds; alpha and
 * color filter changes are refused.
 */
package app.launcher;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class TintedScaledDrawable extends Drawable {
    public final int tintColor;
    public final Drawable innerDrawable;
    public final float innerScale;

    /**
     * The child copies this drawable's current visibility, state and level so it starts in step
     * with its wrapper.
     */
    public TintedScaledDrawable(Drawable drawable, int tintColor, int tintTheme) {
        this.tintColor = tintTheme;
        this.innerDrawable = drawable;
        this.innerScale = 0.5f;
        this.innerDrawable.setTint(tintColor);
        this.innerDrawable.setVisible(isVisible(), true);
        this.innerDrawable.setState(getState());
        this.innerDrawable.setLevel(getLevel());
        invalidateSelf();
    }

    @Override
    public final void draw(Canvas canvas) {
        drawTint(canvas);
        innerDrawable.draw(canvas);
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        float centerX = rect.exactCenterX();
        float centerY = rect.exactCenterY();
        // Half of innerScale times the width gives half the child's side; for bounds 0,0,100,60
        // the centre is 50,30 and halfSize is 25, giving child bounds 25,5,75,55, a square based
        // on width alone.
        float halfSize = (innerScale / 2) * rect.width();
        int left = (int) (centerX - halfSize);
        int top = (int) (centerY - halfSize);
        int right = (int) (centerX + halfSize);
        int bottom = (int) (centerY + halfSize);
        innerDrawable.setBounds(left, top, right, bottom);
    }

    public final void rejectColorFilter(ColorFilter colorFilter) {
        throw new UnsupportedOperationException();
    }

    public final void rejectAlpha(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int getAlpha() {
        return 255;
    }

    @Override
    public final int getIntrinsicHeight() {
        return innerDrawable.getIntrinsicHeight();
    }

    @Override
    public final int getIntrinsicWidth() {
        return innerDrawable.getIntrinsicWidth();
    }

    @Override
    public final int getMinimumHeight() {
        return innerDrawable.getMinimumHeight();
    }

    @Override
    public final int getMinimumWidth() {
        return innerDrawable.getMinimumWidth();
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, since the background color and child may both contain
        // transparency.
        return -3;
    }

    public final void drawTint(Canvas canvas) {
        int color = tintColor;
        canvas.drawColor(color);
    }

    @Override
    public final void setAlpha(int alpha) {
        // rejectAlpha always throws UnsupportedOperationException, so every call to setAlpha ends
        // there.
        rejectAlpha(alpha);
        throw null;
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        // rejectColorFilter always throws UnsupportedOperationException, so a color filter can
        // never be applied.
        rejectColorFilter(colorFilter);
        throw null;
    }
}
