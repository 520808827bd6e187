package app.launcher;

import androidx.core.os.LocaleListCompat;

/**
 * The user's preferred language (the registry's LocaleProvider; BrowserHelper sends it as a Custom
 * Tab's Accept-Language, as androidx.browser does).
 */
public class LocaleProvider {
    /** The first of the adjusted default locales as a BCP 47 tag, or null when there is none. */
    public static String getLanguageTag() {
        LocaleListCompat locales = LocaleListCompat.getAdjustedDefault();
        return locales.size() > 0 ? locales.get(0).toLanguageTag() : null;
    }
}
