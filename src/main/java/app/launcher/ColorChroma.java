package app.launcher;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

/**
 * The title text color for text drawn on a color, chosen as Palette's swatches choose it: white at
 * the lowest alpha that reaches a 3:1 contrast, else black at the lowest such alpha, else whichever
 * of opaque white or black contrasts more. The color is treated as opaque.
 */
public final class ColorChroma {
    public final int color;

    public ColorChroma(int color) {
        this.color = color;
    }

    public int getChroma() {
        int background = ColorUtils.setAlphaComponent(color, 255);
        int alpha = ColorUtils.calculateMinimumAlpha(Color.WHITE, background, 3.0f);
        if (alpha != -1) {
            return ColorUtils.setAlphaComponent(Color.WHITE, alpha);
        }
        alpha = ColorUtils.calculateMinimumAlpha(Color.BLACK, background, 3.0f);
        if (alpha != -1) {
            return ColorUtils.setAlphaComponent(Color.BLACK, alpha);
        }
        return ColorUtils.calculateContrast(Color.WHITE, background) >= ColorUtils.calculateContrast(Color.BLACK, background) ? Color.WHITE : Color.BLACK;
    }
}
