package app.launcher;

import kotlin.text.StringsKt;

/**
 * Static helpers for the first character of a label.
 */
public final class LetterSource {
    private LetterSource() {
    }

    /** Kotlin's CharSequence.first(): throws NoSuchElementException for an empty text. */
    public static char firstChar(CharSequence text) {
        return StringsKt.first(text);
    }

    /** Kotlin's CharSequence.firstOrNull(): null for an empty text. */
    public static Character firstCharOrNull(CharSequence text) {
        return StringsKt.firstOrNull(text);
    }

    /** The first letter in the text, or null when it holds none. */
    public static Character firstLetter(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isLetter(c)) {
                return c;
            }
        }
        return null;
    }
}
