package app.launcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Scales icons so their visible part covers about the same area: an icon is drawn at the icon
 * size, its opaque bounds measured, and the scale brings that box to at most MAX_AREA_FACTOR of
 * the icon's area (never enlarging).
 */
public final class IconNormalizer {
    public static final float MAX_AREA_FACTOR = 0.6510f;

    public final int size;
    public final Bitmap bitmap;
    public final Canvas canvas;

    public IconNormalizer(int size) {
        this.size = size;
        this.bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ALPHA_8);
        this.canvas = new Canvas(this.bitmap);
    }

    public final synchronized float getScale(Drawable drawable) {
        this.bitmap.eraseColor(0);
        android.graphics.Rect old = new android.graphics.Rect(drawable.getBounds());
        drawable.setBounds(0, 0, size, size);
        drawable.draw(this.canvas);
        drawable.setBounds(old);
        int left = size, top = size, right = -1, bottom = -1;
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                if ((this.bitmap.getPixel(x, y) >>> 24) > 40) {
                    if (x < left) left = x;
                    if (x > right) right = x;
                    if (y < top) top = y;
                    if (y > bottom) bottom = y;
                }
            }
        }
        if (right < left || bottom < top) {
            return 1.0f;
        }
        float area = (float) (right - left + 1) * (bottom - top + 1);
        float maxArea = MAX_AREA_FACTOR * size * size;
        return area > maxArea ? (float) Math.sqrt(maxArea / area) : 1.0f;
    }
}
