package app.launcher;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * An icon drawn on a background in the current icon shape (ShapeState; a circle while none is set):
 * the shape is filled with the colors' background color and the icon, tinted with the foreground
 * color when that is not 0, is drawn centred at scale times the bounds (IconRendererImpl: "the icon
 * shrinks to 0.7222222", the scale the two-argument form uses).
 */
public class TintedDrawable2 extends Drawable {
    public final Drawable drawable;
    public final FgBgColors colors;
    public final float scale;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TintedDrawable2(Drawable drawable, FgBgColors colors, float scale) {
        this.drawable = drawable;
        this.colors = colors;
        this.scale = scale;
        paint.setColor(colors.backgroundColor);
        if (colors.foregroundColor != 0) {
            drawable.mutate().setColorFilter(new PorterDuffColorFilter(colors.foregroundColor, PorterDuff.Mode.SRC_IN));
        }
    }

    public TintedDrawable2(Drawable drawable, FgBgColors colors) {
        this(drawable, colors, 0.7222222f);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        int w = Math.round(bounds.width() * scale);
        int h = Math.round(bounds.height() * scale);
        int left = bounds.left + (bounds.width() - w) / 2;
        int top = bounds.top + (bounds.height() - h) / 2;
        drawable.setBounds(left, top, left + w, top + h);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        Path shape = ShapeState.pathFor(bounds);
        int save = canvas.save();
        if (shape != null) {
            // The icon takes the shape too: nothing is drawn outside it.
            canvas.clipPath(shape);
            canvas.drawPath(shape, paint);
        } else {
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), Math.min(bounds.width(), bounds.height()) / 2f, paint);
        }
        drawable.draw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        drawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
