/*
 * Records, for a text and an index, whether str occurs in the text's value without a lowercase
 * ASCII letter directly before or after it. The result is computed once in the constructor and
 * kept in matched.
 */
package app.launcher;

import kotlin.text.StringsKt;

public final class WordMatch {
    public final TextHolder text;
    public final int index;
    public final boolean matched;

    public WordMatch(TextHolder text, int index, String str) {
        this.text = text;
        this.index = index;
        String charSequence = text.value;
        boolean z = false;
        // A match counts only when it is not directly bounded by lowercase letters.
        int start = StringsKt.indexOf(charSequence, str, 0, false);
        if (start >= 0) {
            boolean z2 = true;
            boolean z3 = true;
            if (start != 0) {
                char charAt = charSequence.charAt(start - 1);
                // '{' is the character after 'z', so this range is exactly a to z. Uppercase
                // letters, digits and punctuation all count as boundaries.
                if ('a' <= charAt && charAt < '{') {
                    z3 = false;
                }
            }
            if (z3) {
                int length = str.length() + start;
                // A match that ends at the end of the text has no following character to check.
                if (length != charSequence.length()) {
                    char charAt2 = charSequence.charAt(length);
                    if ('a' <= charAt2 && charAt2 < '{') {
                        z2 = false;
                    }
                }
                if (z2) {
                    z = true;
                }
            }
        }
        this.matched = z;
    }

    /** The matched text (ShortcutRestoreHelper reads the entry's label through it). */
    public TextHolder getItem() {
        return text;
    }
}
