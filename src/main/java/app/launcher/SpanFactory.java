package app.launcher;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

/**
 * Builds text spans.
 */
public final class SpanFactory {
    private SpanFactory() {
    }

    /** A span setting its text in the given typeface (TypefaceSpan(Typeface), Android 9; FeatureFlags.monospaceDetails). */
    public static TypefaceSpan typefaceSpan(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }
}
