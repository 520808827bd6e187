package app.launcher;

import android.text.SpannableStringBuilder;

/**
 * A sheet button's label: the primary text, with the secondary text (when given) on a second line.
 */
public final class ButtonLabel {
    private ButtonLabel() {
    }

    public static CharSequence compose(CharSequence primary, CharSequence secondary) {
        if (secondary == null || secondary.length() == 0) {
            return primary;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(primary);
        builder.append('\n').append(secondary);
        return builder;
    }
}
