package app.launcher;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws an icon's soft shadow: the icon's alpha, blurred by size/32 px, drawn faintly under it.
 */
public final class BlurHelper {
    public final int size;
    public final Paint blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Paint drawPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public BlurHelper(int size) {
        this.size = size;
        this.blurPaint.setMaskFilter(new BlurMaskFilter(Math.max(1f, size / 32f), BlurMaskFilter.Blur.NORMAL));
    }

    /** Draws the shadow of the icon bitmap, then the icon itself, onto the canvas. */
    public final void applyBlur(Bitmap icon, int size, Canvas canvas) {
        int[] offset = new int[2];
        Bitmap shadow = icon.extractAlpha(this.blurPaint, offset);
        this.drawPaint.setAlpha(30);
        canvas.drawBitmap(shadow, offset[0], offset[1] + size / 48f, this.drawPaint);
        this.drawPaint.setAlpha(255);
        canvas.drawBitmap(icon, 0, 0, this.drawPaint);
        shadow.recycle();
    }
}
