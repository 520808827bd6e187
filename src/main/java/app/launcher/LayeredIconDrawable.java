package app.launcher;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

/**
 * An adaptive icon's background and foreground drawn as two layers (either may be missing), masked
 * with the current icon shape (ShapeState); flags is kept as given.
 */
public final class LayeredIconDrawable extends LayerDrawable {
    public final int flags;

    public LayeredIconDrawable(Drawable background, Drawable foreground, int flags) {
        super(layers(background, foreground));
        this.flags = flags;
    }

    @Override
    public void draw(Canvas canvas) {
        Path shape = ShapeState.pathFor(getBounds());
        int save = canvas.save();
        if (shape != null) {
            canvas.clipPath(shape);
        }
        super.draw(canvas);
        canvas.restoreToCount(save);
    }

    private static Drawable[] layers(Drawable background, Drawable foreground) {
        if (background == null) {
            return foreground == null ? new Drawable[0] : new Drawable[] {foreground};
        }
        return foreground == null ? new Drawable[] {background} : new Drawable[] {background, foreground};
    }
}
