/*
 * Fills the whole bounds with the background colour as a plate, then draws the glyph centred
 * inside at the given fraction of the bounds' width and height. Alpha reaches both layers, but a
 * colour filter reaches only the glyph.
 */
package app.launcher;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A glyph drawn centred on a plate of IconBackground's colour, at scale of the icon's size (the
 * shortcut icons for folders and web links); the icon renderer shapes the result afterwards.
 */
public final class BackgroundIconDrawable extends Drawable {
    public final Drawable glyph;
    public final IconBackground background;
    public final float scale;
    private final Paint platePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BackgroundIconDrawable(Drawable glyph, IconBackground background, float scale) {
        this.glyph = glyph;
        this.background = background;
        this.scale = scale;
        platePaint.setColor(background.backgroundColor);
        // A tint of 0 keeps the glyph's own colours; any other tint is set on the glyph drawable
        // that was passed in.
        if (background.tintColor != 0) {
            glyph.setTint(background.tintColor);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.isEmpty()) {
            return;
        }
        canvas.drawRect(bounds, platePaint);
        // With 96×96 bounds and scale 0.5 the glyph is 48×48, inset 24 on each side; with width
        // 100 and scale 0.49 it is 49 wide at left 25, so the odd leftover pixel goes to the right
        // or bottom.
        int glyphWidth = Math.round(bounds.width() * scale);
        int glyphHeight = Math.round(bounds.height() * scale);
        int left = bounds.left + (bounds.width() - glyphWidth) / 2;
        int top = bounds.top + (bounds.height() - glyphHeight) / 2;
        glyph.setBounds(left, top, left + glyphWidth, top + glyphHeight);
        glyph.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        platePaint.setAlpha(alpha);
        glyph.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        glyph.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
