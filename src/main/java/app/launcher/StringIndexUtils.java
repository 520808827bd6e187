package app.launcher;

import kotlin.text.StringsKt;

/**
 * Kotlin's string index helpers, as R8 left them: indexOfChar is indexOf's $default form, whose
 * mask puts back the defaults (2 = start 0, 4 = not ignoring case).
 */
public final class StringIndexUtils {
    private StringIndexUtils() {
    }

    public static int indexOfChar(String text, char c, int start, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            start = 0;
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.indexOf(text, c, start, ignoreCase);
    }

    /**
     * The index of the last character, -1 for an empty text.
     */
    public static int lastIndex(CharSequence text) {
        return StringsKt.getLastIndex(text);
    }
}
