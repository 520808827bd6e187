package app.launcher;

import android.content.Context;

/**
 * A palette of colour sets for letter badges and tinted art: set i of n is the i-th colour of a
 * fixed placeholder palette (blue, red, green, yellow, purple, teal, orange, indigo; the first four
 * are the confetti layers' order), a white or dark foreground on a filled background. No file or
 * resource shows the app's own colours.
 */
public final class ContextFactory {
    public static final int[] BACKGROUNDS = {
            0xFF1E88E5, 0xFFE53935, 0xFF43A047, 0xFFFDD835,
            0xFF8E24AA, 0xFF00897B, 0xFFF4511E, 0xFF3949AB,
    };
    public static final int LIGHT_FOREGROUND = 0xFFFFFFFF;
    public static final int DARK_FOREGROUND = 0xFF212121;

    public final int count;

    public ContextFactory(int count) {
        this.count = count;
    }

    /** The colours of set index (wrapping past the palette's count). */
    public final FgBgColors createColors(Context context, int index) {
        int background = BACKGROUNDS[Math.floorMod(index, Math.max(this.count, 1)) % BACKGROUNDS.length];
        // Yellow is too light for white text.
        int foreground = background == 0xFFFDD835 ? DARK_FOREGROUND : LIGHT_FOREGROUND;
        return new FgBgColors(foreground, background);
    }

    /** The palette set a seeded factory starts at (an app tile's component hash; 0 otherwise). */
    public int seed;

    /** A factory seeded by a component, so the same app always gets the same colour set (AppTileView's icons). */
    public ContextFactory(android.content.ComponentName component) {
        this(BACKGROUNDS.length);
        this.seed = component == null ? 0 : component.hashCode();
    }

    /** The seeded set's background with the theme colour attrId resolves to in the context as foreground. */
    public final FgBgColors create(Context context, int attrId) {
        FgBgColors colors = createColors(context, this.seed);
        android.util.TypedValue value = new android.util.TypedValue();
        int foreground = attrId != 0 && context.getTheme().resolveAttribute(attrId, value, true) ? value.data : colors.foregroundColor;
        return new FgBgColors(foreground, colors.backgroundColor);
    }
}
