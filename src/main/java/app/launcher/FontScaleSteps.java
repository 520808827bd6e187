package app.launcher;

import dralalio.launcher.R;

/**
 * The font scale steps of the font scaling sheet: step i is the scale SCALES[i] (the stored
 * MAIN_FONT_SCALE value) with the label LABELS[i]; a row's key is its scale, so the stored scale
 * selects its row.
 */
public final class FontScaleSteps {
    public static final float[] SCALES = {0.8f, 0.9f, 1.0f, 1.1f, 1.2f, 1.3f};
    public static final int[] LABELS = {
            R.string.font_scale_smallest, R.string.font_scale_small, R.string.font_scale_default,
            R.string.font_scale_large, R.string.font_scale_larger, R.string.font_scale_largest};

    private FontScaleSteps() {
    }

    // the steps 0 .. count - 1, no more than the table holds
    public static int[] steps(int count) {
        int n = Math.min(count, SCALES.length);
        int[] steps = new int[n];
        for (int i = 0; i < n; i++) {
            steps[i] = i;
        }
        return steps;
    }

    public static float scaleFor(int step) {
        return SCALES[step];
    }

    public static Object itemFor(int step) {
        return Float.valueOf(SCALES[step]);
    }

    public static int labelResFor(int step) {
        return LABELS[step];
    }
}
