package app.launcher;

/**
 * A color in OKLCH form: chroma (0 to about 0.4 in sRGB), hue in degrees (0..360) and tone, the
 * OKLab lightness (0 black .. 1 white). ColorContrast.fromArgb/toArgb convert from and to ARGB.
 */
public final class HctColor {
    public final double chroma;
    public final double hue;
    public final double tone;

    public HctColor(double chroma, double hue, double tone) {
        this.chroma = chroma;
        this.hue = hue;
        this.tone = tone;
    }

    /** The same chroma and hue at another tone (lightness). */
    public HctColor withTone(double tone) {
        return new HctColor(chroma, hue, tone);
    }

    /** The tone, as the contrast level ColorContrast.compute answers (0..1). */
    public double getValue() {
        return tone;
    }
}
