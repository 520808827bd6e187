/*
 * Draws an identicon: a 5x5 grid whose left three columns come from the low 15 bits of hash and
 * whose right two mirror them, filled in one colour whose hue comes from the high 16 bits. The
 * grid is square, sized by the shorter side of the bounds, and anchored at their top-left corner.
 */
package app.launcher;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The debug menu's "UsageId" dialog icon: a 5x5 mirrored block pattern in one colour, both taken
 * from the usage id's hash, so one id always shows the same picture.
 */
public final class UsageIdStore extends Drawable {
    public final Context context;
    public final int hash;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public UsageIdStore(Context context, int hash) {
        this.context = context;
        this.hash = hash;
        // The unsigned shift gives 0 to 65535, so the hue lands in 0..359; e.g. hash 0x00B40000
        // gives 180.
        float hue = (hash >>> 16) % 360;
        paint.setColor(Color.HSVToColor(new float[]{hue, 0.6f, 0.8f}));
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Bounds of 100x80 give cells of 16 px, so the grid covers 80x80 from the top-left.
        float cell = Math.min(bounds.width(), bounds.height()) / 5f;
        // 15 bits choose the left three columns; the right two mirror the left two
        for (int row = 0; row < 5; row++) {
            for (int col = 0; col < 3; col++) {
                if (((hash >>> (row * 3 + col)) & 1) == 0) {
                    continue;
                }
                drawCell(canvas, bounds, cell, row, col);
                // Columns 0 and 1 are copied to 4 and 3; column 2 is the centre and has no mirror.
                if (col < 2) {
                    drawCell(canvas, bounds, cell, row, 4 - col);
                }
            }
        }
    }

    private void drawCell(Canvas canvas, Rect bounds, float cell, int row, int col) {
        float left = bounds.left + col * cell;
        float top = bounds.top + row * cell;
        canvas.drawRect(left, top, left + cell, top + cell, paint);
    }

    @Override
    public final int getIntrinsicWidth() {
        return Math.round(48 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public final int getIntrinsicHeight() {
        return getIntrinsicWidth();
    }

    @Override
    public final void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public final int getOpacity() {
        // Cells that are not drawn stay transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
