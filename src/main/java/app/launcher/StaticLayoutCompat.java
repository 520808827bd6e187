package app.launcher;

import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Static wrappers around the StaticLayout builder's framework calls (R8's API outlines).
 */
public abstract class StaticLayoutCompat {

    /**
     * A builder for the first end characters of the text, laid out in the given width.
     */
    public static StaticLayout.Builder obtain(CharSequence text, int end, TextPaint paint, int width) {
        return StaticLayout.Builder.obtain(text, 0, end, paint, width);
    }

    public static StaticLayout.Builder configure(StaticLayout.Builder builder, int maxLines) {
        return builder.setMaxLines(maxLines);
    }
}
