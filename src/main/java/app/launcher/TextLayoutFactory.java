/*
 * Builds a StaticLayout that copies a TextView's line spacing, font padding, break strategy and
 * hyphenation frequency, then lets a callback adjust the builder before the layout is built.
 */
package app.launcher;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.TextView;

public abstract class TextLayoutFactory {
    public static StaticLayout buildStaticLayout(CharSequence charSequence, Layout.Alignment alignment, int width, int maxLines, TextView textView, TextPaint textPaint, LayoutCallback layoutCallback) {
        StaticLayout.Builder builder = StaticLayoutCompat.obtain(charSequence, charSequence.length(), textPaint, width);
        // A maxLines of -1 means no limit and becomes Integer.MAX_VALUE; any other value is passed
        // on unchanged.
        StaticLayoutCompat.configure(builder.setAlignment(alignment).setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier()).setIncludePad(textView.getIncludeFontPadding()).setBreakStrategy(textView.getBreakStrategy()).setHyphenationFrequency(textView.getHyphenationFrequency()), maxLines == -1 ? Integer.MAX_VALUE : maxLines);
        // A ClassCastException from the callback is ignored, so the layout is still built with the
        // settings applied so far.
        try {
            layoutCallback.apply(builder, textView);
        } catch (ClassCastException ignored) {
        }
        return builder.build();
    }
}
