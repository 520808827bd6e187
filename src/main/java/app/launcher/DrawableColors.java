/*
 * Draws the drawable into a 24×24 ARGB bitmap and averages red, green and blue over the pixels
 * whose alpha is above 127. When no pixel qualifies, the result is gray.
 */
package app.launcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * A drawable's average color (of its opaque pixels), drawn at a small size.
 */
public final class DrawableColors {
    public final int average;

    public DrawableColors(int average) {
        this.average = average;
    }

    public static DrawableColors of(Drawable drawable) {
        int size = 24;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // New drawables start with empty bounds and would draw nothing, so the bounds are set to
        // stretch the drawable over the whole bitmap.
        drawable.setBounds(0, 0, size, size);
        drawable.draw(canvas);
        long r = 0, g = 0, b = 0, n = 0;
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int c = bitmap.getPixel(x, y);
                // A pixel with alpha 128 is counted and one with alpha 127 is not, so faint
                // antialiased edges do not tint the average.
                if (Color.alpha(c) > 127) {
                    r += Color.red(c);
                    g += Color.green(c);
                    b += Color.blue(c);
                    n++;
                }
            }
        }
        bitmap.recycle();
        // Integer division truncates, so red values of 200 and 101 over n=2 give 150. A fully
        // transparent drawable leaves n at 0, and gray avoids dividing by zero.
        return new DrawableColors(n == 0 ? Color.GRAY : Color.rgb((int) (r / n), (int) (g / n), (int) (b / n)));
    }
}
