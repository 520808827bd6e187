/*
 * Draws its bitmap stretched into a rectangle shrunk inside the drawable's bounds. The constructor
 * starts with the bitmap's own size as that rectangle. Each bounds change then recomputes it by
 * moving all four sides inward by one pixel amount, and draw scales the whole bitmap into it.
 */
package app.launcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public final class InsetBitmapDrawable extends BitmapHolderDrawable
{
    public final float insetRatio;
    public Rect insetBounds;
    
    public InsetBitmapDrawable(final Bitmap bitmap) {
        super(bitmap);
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        this.insetBounds = rect;
        // inset applied on every side, as a fraction of the bounds' width
        this.insetRatio = 0.041666657F;
    }
    
    @Override
    public void draw(final Canvas canvas) {
        canvas.drawBitmap(this.bitmap, null, this.insetBounds, this.paint);
    }
    
    @Override
    public void onBoundsChange(final Rect bounds) {
        super.onBoundsChange(bounds);
        final Rect insetBounds1 = bounds;
        final float n = (float)(insetBounds1.right - insetBounds1.left);
        // Width alone sets the amount, so tall and wide bounds get the same inset vertically and
        // horizontally.
        final float insetAmount = n * this.insetRatio;
        // The int casts truncate, so bounds 0,0,96,96 give an amount of 3.999999 and a rectangle
        // of 3,3,92,92, not 4,4,92,92.
        this.insetBounds = new Rect((int)(insetBounds1.left + insetAmount), (int)(insetBounds1.top + insetAmount), (int)(insetBounds1.right - insetAmount), (int)(insetBounds1.bottom - insetAmount));
    }
}
