/*
 * Holds one bitmap and one Paint that all drawing goes through: draw scales the bitmap into the
 * bounds with paint, so alpha, the colour filter and the disabled filter each act by changing
 * paint, and the intrinsic size is the bitmap's pixel size.
 */
package app.launcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Draws one bitmap scaled into its bounds. A disabled icon is drawn through disabledFilter, which
 * callers set on paint when they clear enabled.
 */
public class BitmapHolderDrawable extends Drawable {
    /** Grey scale, lifted halfway to white. */
    public static final Lazy disabledFilter = LazyKt.lazy(() -> {
        ColorMatrix filter = new ColorMatrix();
        filter.setSaturation(0.0f);
        // Each channel becomes half its value plus 127.5, so black 0 turns to 127.5 and white 255
        // stays 255.
        ColorMatrix brightness = new ColorMatrix();
        float[] m = brightness.getArray();
        m[0] = 0.5f;
        m[6] = 0.5f;
        m[12] = 0.5f;
        m[4] = 127.5f;
        m[9] = 127.5f;
        m[14] = 127.5f;
        // preConcat applies the brightening to the colour first, then the grey scale.
        filter.preConcat(brightness);
        return new ColorMatrixColorFilter(filter);
    });

    public final Bitmap bitmap;
    /**
     * FILTER_BITMAP_FLAG smooths the bitmap when it is scaled.
     */
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    public boolean enabled = true;

    public BitmapHolderDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void draw(Canvas canvas) {
        // A null source rectangle takes the whole bitmap, stretched to the bounds whatever their
        // aspect ratio.
        canvas.drawBitmap(bitmap, null, getBounds(), paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap.getHeight();
    }

    @Override
    public int getAlpha() {
        return paint.getAlpha();
    }

    @Override
    public void setAlpha(int alpha) {
        // Skips the redraw when the alpha is unchanged.
        if (paint.getAlpha() != alpha) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Replaces any filter set before, including the disabled one.
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Always reported as translucent, whatever the bitmap holds.
        return PixelFormat.TRANSLUCENT;
    }
}
