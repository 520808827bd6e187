/*
 * Tests whether a locale's language code equals "ja" or "zh" exactly; a null locale yields false,
 * and the checks argument is ignored.
 */
package app.launcher;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LocaleChecksKt {
    public static final boolean isJapanese(
            LocaleChecksKt checks,
            Locale locale) {
        return locale != null && Intrinsics.areEqual("ja", locale.getLanguage());
    }

    public static final boolean isChinese(
            LocaleChecksKt checks,
            Locale locale) {
        return locale != null && Intrinsics.areEqual("zh", locale.getLanguage());
    }
}
