/*
 * Returns a Locale's IETF language tag by calling Locale.toLanguageTag.
 */
package app.launcher;

import java.util.Locale;

public abstract class LocaleTags {
    public static String localeToTag(Locale locale) {
        return locale.toLanguageTag();
    }
}
