/*
 * Each draw centres a scaled target rect in the bounds and rebuilds a cached blurred alpha mask
 * only when the target's size changes. It then paints that mask tinted and offset, and the icon on
 * top. Alpha reaches both layers, while a color filter reaches only the icon.
 */
package app.launcher;

import android.graphics.BlurMaskFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * An icon with a drop shadow: the icon's alpha blurred by blurRadius, painted in shadowColor and
 * moved by (offsetX, offsetY) px, under the icon drawn at scale of the bounds (shadowOnly leaves
 * the icon out). The shadow bitmap is made once per bounds size.
 */
public final class ShadowDrawable extends Drawable {
    public final Drawable icon;
    public final int blurRadius;
    public final int offsetX;
    public final int offsetY;
    public final int shadowColor;
    public final float scale;
    public final boolean shadowOnly;
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final int[] shadowOrigin = new int[2];
    private Bitmap shadow;
    /**
     * -1 matches no packed size, so together with a null shadow it marks that no mask exists yet.
     */
    private int shadowFor = -1;

    public ShadowDrawable(Drawable icon, int blurRadius, int offsetX, int offsetY, int shadowColor, float scale, boolean shadowOnly) {
        this.icon = icon;
        this.blurRadius = blurRadius;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.shadowColor = shadowColor;
        this.scale = scale;
        this.shadowOnly = shadowOnly;
        shadowPaint.setColor(shadowColor);
    }

    private Rect iconBounds(Rect bounds) {
        // Example: 100 x 100 bounds at (0,0) with scale 0.8 give width 80 and left 0 + 20 / 2 =
        // 10, so the icon sits in (10,10,90,90).
        int width = Math.round(bounds.width() * scale);
        int height = Math.round(bounds.height() * scale);
        int left = bounds.left + (bounds.width() - width) / 2;
        int top = bounds.top + (bounds.height() - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.isEmpty()) {
            return;
        }
        Rect target = iconBounds(bounds);
        // Packs width above height, e.g. 80 x 80 gives 80 * 65536 + 80 = 5242960; distinct sizes
        // stay distinct while height is under 65536.
        int size = target.width() * 65536 + target.height();
        if (shadow == null || shadowFor != size) {
            shadowFor = size;
            Bitmap source = Bitmap.createBitmap(target.width(), target.height(), Bitmap.Config.ARGB_8888);
            // The icon is drawn at the origin of its own bitmap here; its canvas-space bounds are
            // set again before the real draw below.
            icon.setBounds(0, 0, target.width(), target.height());
            icon.draw(new Canvas(source));
            Paint blur = new Paint();
            if (blurRadius > 0) {
                blur.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
            }
            // The blurred mask extends past the source, and shadowOrigin receives its top-left
            // relative to the source, which the draw below adds back so the blur stays centred
            // under the icon.
            shadow = source.extractAlpha(blur, shadowOrigin);
            source.recycle();
        }
        canvas.drawBitmap(shadow, target.left + shadowOrigin[0] + offsetX, target.top + shadowOrigin[1] + offsetY, shadowPaint);
        if (!shadowOnly) {
            icon.setBounds(target);
            icon.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        shadowPaint.setAlpha(alpha);
        icon.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        icon.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
