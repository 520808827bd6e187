package app.launcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

/**
 * A drawable rendered once into a bitmap (see IconDrawableFactory) and drawn from it: placed in its
 * bounds by gravity, with the state's alpha, tint colour (0 = none) and rotation in degrees about
 * the centre. Copies made from its constant state share the bitmap.
 */
public final class IconDrawable extends Drawable {
    public static final IconDrawableFactory Companion = new IconDrawableFactory();

    public WallpaperDrawableState state;
    public boolean mutated;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Rect dstRect = new Rect();
    private ColorFilter colorFilter;

    /** With a state the drawable shares it and the other values are ignored; else a new state holds them. */
    public IconDrawable(Bitmap bitmap, int width, int height, int density, int gravity, float alpha, boolean mutated, WallpaperDrawableState state) {
        if (state == null) {
            state = new WallpaperDrawableState();
            state.bitmap = bitmap;
            state.width = width;
            state.height = height;
            state.density = density;
            state.gravity = gravity;
            state.alpha = alpha;
        }
        this.state = state;
        this.mutated = mutated;
    }

    @Override
    public void draw(Canvas canvas) {
        WallpaperDrawableState s = state;
        if (s.bitmap == null) {
            return;
        }
        Rect bounds = getBounds();
        Gravity.apply(s.gravity, s.width, s.height, bounds, dstRect, getLayoutDirection());
        paint.setAlpha(Math.round(s.alpha * 255));
        paint.setColorFilter(colorFilter != null ? colorFilter : s.tintColor != 0 ? new PorterDuffColorFilter(s.tintColor, PorterDuff.Mode.SRC_IN) : null);
        int save = canvas.save();
        if (s.rotation != 0) {
            canvas.rotate(s.rotation, dstRect.exactCenterX(), dstRect.exactCenterY());
        }
        canvas.drawBitmap(s.bitmap, null, dstRect, paint);
        canvas.restoreToCount(save);
    }

    @Override
    public int getIntrinsicWidth() {
        return state.width;
    }

    @Override
    public int getIntrinsicHeight() {
        return state.height;
    }

    @Override
    public void setAlpha(int alpha) {
        mutate();
        state.alpha = alpha / 255f;
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return Math.round(state.alpha * 255);
    }

    @Override
    public void setTint(int tintColor) {
        mutate();
        state.tintColor = tintColor;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }

    /** Gives this drawable a state of its own (the bitmap itself stays shared, it is never changed). */
    @Override
    public Drawable mutate() {
        if (!mutated) {
            WallpaperDrawableState own = new WallpaperDrawableState();
            WallpaperDrawableState s = state;
            own.bitmap = s.bitmap;
            own.width = s.width;
            own.height = s.height;
            own.density = s.density;
            own.gravity = s.gravity;
            own.alpha = s.alpha;
            own.delegateState = s.delegateState;
            own.tintColor = s.tintColor;
            own.rotation = s.rotation;
            own.changingConfigurations = s.changingConfigurations;
            state = own;
            mutated = true;
        }
        return this;
    }
}
