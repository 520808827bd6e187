package app.launcher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Static helpers that the app's files call under this name.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * Null-safe equality: two nulls are equal, otherwise a.equals(b).
     */
    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    /**
     * Kotlin's Appendable.appendElement: the transform's text when given, else the element as a
     * CharSequence, a Char, or its toString.
     */
    public static void appendElement(Appendable appendable, Object element, Function1 transform) {
        StringsKt.appendElement(appendable, element, transform);
    }

    /**
     * Kotlin's String.startsWith(prefix, ignoreCase).
     */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /**
     * Kotlin's CharSequence.contains(other, ignoreCase).
     */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /**
     * Kotlin's String.equals(other, ignoreCase); two nulls are equal.
     */
    public static boolean equals(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }

    /**
     * Joins three strings: a + b + c.
     */
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Kotlin's String.endsWith(suffix, ignoreCase).
     */
    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /**
     * Kotlin's CharSequence.indexOf(char, startIndex, ignoreCase) in R8's default-argument form:
     * mask bit 2 starts at 0, bit 4 matches case.
     */
    public static int indexOf(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            startIndex = 0;
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.indexOf(text, c, startIndex, ignoreCase);
    }

    public static int indexOfChar(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask) {
        return indexOf(text, c, startIndex, ignoreCase, mask);
    }

    /**
     * Kotlin's CharSequence.trim(): drops leading and trailing whitespace.
     */
    public static CharSequence trimWhitespace(CharSequence text) {
        return StringsKt.trim(text);
    }

    /**
     * Kotlin's String.removePrefix, with the prefix first as its callers pass it: the text without
     * the prefix when it starts with it, else the text unchanged.
     */
    public static String removePrefix(String prefix, String text) {
        return StringsKt.removePrefix(text, prefix);
    }

    /** Kotlin's CharSequence.split(vararg delimiters): every part, empty ones included. */
    public static java.util.List split(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** Kotlin's String.replace: text with every occurrence of oldValue replaced by newValue. */
    public static String formatLabel(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }

    /** Kotlin's CoroutineScope.launch (R8 inlined it beside these helpers): the same as CoroutineUtils.launch. */
    public static kotlinx.coroutines.Job launch(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 block, int mask) {
        return CoroutineUtils.launch(scope, context, block, mask);
    }

    /** Kotlin's CharSequence.substring(range): the characters of text within the range (ErrorDialogAction's message part). */
    public static String resolve(CharSequence text, kotlin.ranges.IntRange range) {
        return StringsKt.substring(text, range);
    }

    /** Whether two user handles are the same profile (either null: only when both are). */
    public static boolean isSameProfile(android.os.UserHandle first, android.os.UserHandle second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Joins two strings: a + b.
     */
    public static String concat(String a, String b) {
        return a + b;
    }

    /** The text without its leading and trailing whitespace (a typed link before it is parsed). */
    public static CharSequence sanitize(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }
}
