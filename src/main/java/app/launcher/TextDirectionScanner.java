/*
 * Walks a CharSequence backward, returning the Unicode bidi directionality of each code point.
 * Results for chars below 1792 come from a table built once at class load; higher values are
 * looked up through Character each time.
 */
package app.launcher;

public final class TextDirectionScanner {
    public static final byte[] directionalityTable = new byte[1792];
    public char lastChar;
    public int index;
    public final CharSequence text;
    public final int length;

    static {
        for (int i10 = 0; i10 < 1792; i10++) {
            directionalityTable[i10] = Character.getDirectionality(i10);
        }
    }

    public TextDirectionScanner(CharSequence charSequence) {
        this.text = charSequence;
        this.length = charSequence.length();
    }

    /**
     * Requires index > 0, which the caller sets. A low surrogate preceded by its high surrogate
     * counts as one code point: with a pair at positions 0 and 1 and index 2, index drops to 0. A
     * lone low surrogate moves back by one.
     */
    public final byte previousDirectionality() {
        int i10 = this.index - 1;
        CharSequence charSequence = this.text;
        char charAt = charSequence.charAt(i10);
        this.lastChar = charAt;
        if (Character.isLowSurrogate(charAt)) {
            int codePointBefore = Character.codePointBefore(charSequence, this.index);
            this.index -= Character.charCount(codePointBefore);
            return Character.getDirectionality(codePointBefore);
        }
        this.index--;
        char c3 = this.lastChar;
        return c3 < 1792 ? directionalityTable[c3] : Character.getDirectionality(c3);
    }
}
