/*
 * A Drawable that forwards drawing, size, opacity, alpha, colour filter and bounds to a wrapped
 * drawable, and applies a tint to it only when the colour changes. The wrapped drawable is mutated
 * at construction, so tinting it leaves other drawables sharing the same constant state untouched.
 */
package app.launcher;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public final class TintedDrawable extends Drawable {

    public int tintColor;
    public final Drawable wrapped;

    public TintedDrawable(Drawable wrapped) {
        super();

        this.wrapped = wrapped.mutate();
    }

    public final void draw(Canvas canvas) {
        this.wrapped.draw(canvas);
    }

    public final int getIntrinsicHeight() {
        return this.wrapped.getIntrinsicHeight();
    }

    public final int getIntrinsicWidth() {
        return this.wrapped.getIntrinsicWidth();
    }

    public final int getMinimumHeight() {
        return this.wrapped.getMinimumHeight();
    }

    public final int getMinimumWidth() {
        return this.wrapped.getMinimumWidth();
    }

    public final int getOpacity() {
        return this.wrapped.getOpacity();
    }

    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        // Bounds are copied on every change; without this the wrapped drawable would keep drawing
        // at its old bounds.
        this.wrapped.setBounds(bounds);
    }

    public final void setAlpha(int alpha) {
        this.wrapped.setAlpha(alpha);
    }

    public final void setColorFilter(ColorFilter colorFilter) {
        this.wrapped.setColorFilter(colorFilter);
    }

    public final void setTint(int tintColor) {
        // tintColor starts at 0, so setTint(0) on a fresh instance is skipped and the wrapped
        // drawable stays untinted.
        if (this.tintColor != tintColor) {
            this.tintColor = tintColor;
            DrawableCompat.setTint(this.wrapped, tintColor);

            invalidateSelf();
        }
    }

    public TintedDrawable(Context context, int resId) {
        // The drawable loaded from the resource goes straight to mutate in the other constructor,
        // so it must not be null.
        this(ContextCompat.getDrawable(context, resId));
    }

    /** The drawable tinted with one colour from the start (ThemedIconCreator). */
    public TintedDrawable(Drawable wrapped, int tintColor) {
        this(wrapped);
        setTint(tintColor);
    }
}
