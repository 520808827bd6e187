/*
 * Derives color attributes from a seed ARGB color: a mid-tone version of the seed, that color's
 * chroma, a second color chosen by type, and a palette slot from the mid-tone color's hue and
 * saturation. Returns null and logs an error when the mid-tone color or its chroma is zero.
 */
package app.launcher;

import androidx.core.graphics.ColorUtils;

public final class TonalPaletteFactory {

    public static ColorAttrs createScheme(int seedColor, int type) {
        ColorAttrs colorAttrs;
        // Starts at 1 and is reused below as the validity flag.
        int i = 1;
        int i2 = ColorContrast.toArgb(ColorContrast.fromArgb(seedColor).withTone(0.5D));
        int chroma = new ColorChroma(i2).getChroma();
        HctColor fromArgb = ColorContrast.fromArgb(seedColor);

        HctColor hctColor;
        // Bit 0 of type selects the tone 0.6 variant; otherwise chroma is capped at 0.4 and the
        // tone set to 0.133.
        if ((type & 1) == i) {
            hctColor = fromArgb.withTone(0.6D);
        } else {
            if (!(fromArgb.chroma <= 0.4D)) {
                double hue = fromArgb.hue;
                double tone = fromArgb.tone;
                fromArgb = new HctColor(0.4D, hue, tone);
            }
            hctColor = fromArgb.withTone(0.133D);
        }
        int argb2 = ColorContrast.toArgb(hctColor);

        // Pick a palette slot from the hue of the seed color
        int pos = 0;
        if (ColorModes.monochrome) {
            pos = 0;
        } else {
            float[] hsl = new float[3];
            ColorUtils.colorToHSL(i2, hsl);
            // Saturation below 0.1 leaves slot 0.
            if (((double) hsl[1]) >= 0.1d) {
                double d = (double) hsl[0];
                // For example, hue 100 falls in 71 to 131 and gives slot 7, while hue 10 or 340
                // gives slot 2.
                if (d >= 20.0d) {
                    if (d < 44.5d) {
                        pos = 1;
                    } else if (d < 71.0d) {
                        pos = 8;
                    } else if (d < 131.0d) {
                        pos = 7;
                    } else if (d < 186.5d) {
                        pos = 6;
                    } else if (d < 215.0d) {
                        pos = 5;
                    } else if (d < 261.0d) {
                        pos = 4;
                    } else {
                        pos = d >= 330.0d ? 2 : 3;
                    }
                } else {
                    pos = 2;
                }
            }
        }
        colorAttrs = new ColorAttrs(i2, chroma, argb2, pos);

        String str;
        // A zero color or zero chroma marks the result as invalid.
        if (i2 == 0 || chroma == 0) {
            i = 0;
        }
        if (i == 0) {
            str = "colors invalid: " + colorAttrs;
            ErrorLogger.log(new IllegalStateException(str));
            return null;
        }
        return colorAttrs;
    }
}
