/*
 * Holds the paints, path and gradient arrays used to draw shadows. setShadowColor derives three
 * alpha variants of one color, at alphas 68, 20 and 0, and applies the strongest to borderPaint.
 * The static color arrays start zeroed, and the stop arrays fix the gradient positions.
 */
package app.launcher;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPainter {

    public final Paint clearPaint;

    public final Paint fillPaint;

    public final Paint strokePaint;

    public final Path shadowPath = new Path();

    public final Paint borderPaint = new Paint();

    public int colorAlpha;

    public int colorRed;

    public int colorBlue;

    public static final int[] smallColors;

    public static final float[] smallStops;

    public static final int[] largeColors;

    public static final float[] largeStops;

    public final void setShadowColor(int n) {
        // For example, black (0xFF000000) gives 0x44000000, 0x14000000 and 0x00000000.
        this.colorAlpha = ColorUtils.setAlphaComponent(n, 68);
        this.colorRed = ColorUtils.setAlphaComponent(n, 20);
        this.colorBlue = ColorUtils.setAlphaComponent(n, 0);
        Paint paint = this.borderPaint;
        paint.setColor(this.colorAlpha);
    }

    static {
        smallColors = new int[3];
        float[] afloat = new float[3];
        float[] f = afloat;
        f[0] = 0.0f;
        f[1] = 0.5f;
        f[2] = 1.0f;
        smallStops = f;
        int[] ai = new int[4];
        int[] i = ai;
        largeColors = i;
        float[] afloat0 = new float[4];
        float[] f0 = afloat0;
        f0[0] = 0.0f;
        // The first two of the four large colors both sit at position 0.
        f0[1] = 0.0f;
        f0[2] = 0.5f;
        f0[3] = 1.0f;
        largeStops = f0;
    }

    public ShadowPainter() {
        // This runs before clearPaint and fillPaint are assigned, which is safe because it touches
        // only borderPaint, and the field initializer has already created that.
        this.setShadowColor(-16777216);
        Paint paint = this.clearPaint = new Paint();
        paint.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG.
        Paint paint4 = new Paint(4);
        this.fillPaint = paint4;
        paint4.setStyle(Paint.Style.FILL);
        // strokePaint copies fillPaint's flags and FILL style as they are now. Later changes to
        // either paint do not affect the other.
        this.strokePaint = new Paint(this.fillPaint);
    }
}
