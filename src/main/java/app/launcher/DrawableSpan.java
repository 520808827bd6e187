/*
 * Text span that replaces its characters with a drawable sized from the height of the digit zero
 * in the paint, scaled by a factor and optionally tinted to the text colour. getSize sets the
 * drawable bounds and enlarges the line metrics, and draw centres the drawable using those bounds,
 * so getSize must run before draw.
 */
package app.launcher;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

public final class DrawableSpan extends ReplacementSpan {
    public static final ContrastHelper Companion = new ContrastHelper();
    public final Drawable drawable;
    public final float scale;
    public final boolean tint;
    public final Rect textBounds;

    public DrawableSpan(Drawable drawable, float f, boolean z) {
        this.scale = f;
        this.tint = z;
        // Tinting wraps the drawable so the setTint call in draw can recolour it.
        this.drawable = z ? new TintedDrawable(drawable) : drawable;
        this.textBounds = new Rect();
    }

    @Override // android.text.style.ReplacementSpan
    public final void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        canvas.save();
        boolean z = this.tint;
        Drawable drawable = this.drawable;
        if (z) {
            drawable.setTint(paint.getColor());
        }
        Rect rect = this.textBounds;
        paint.getTextBounds("0", 0, 1, rect);
        // The drawable's centre is placed half the zero height above baseline y, so it sits
        // centred on digit height.
        canvas.translate(f, (i4 - (rect.height() / 2)) - drawable.getBounds().centerY());
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override // android.text.style.ReplacementSpan
    public final int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        Rect rect = this.textBounds;
        paint.getTextBounds("0", 0, 1, rect);
        int height = rect.height();
        int i3 = (int) (height * this.scale);
        Drawable drawable = this.drawable;
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        // Keeps the aspect ratio: a 48x24 drawable at height 20 gets width 40; a square drawable
        // or a non-positive intrinsic height uses the height as the width.
        int i4 = (intrinsicHeight <= 0 || intrinsicWidth == intrinsicHeight) ? i3 : (int) (((float) intrinsicWidth / intrinsicHeight) * i3);
        drawable.setBounds(0, 0, i4, i3);
        Rect bounds = drawable.getBounds();
        if (fontMetricsInt != null) {
            int i5 = (bounds.bottom - bounds.top) - height;
            // A drawable taller than the digit pushes ascent and bottom out by half the extra,
            // e.g. height 10, bounds 16: ascent -13, bottom 3.
            if (i5 / 2 > 0) {
                int i6 = i5 / 2;
                fontMetricsInt.ascent = -(height + i6);
                fontMetricsInt.top = fontMetricsInt.ascent;
                fontMetricsInt.bottom = i6;
            }
        }
        return bounds.right;
    }
}
