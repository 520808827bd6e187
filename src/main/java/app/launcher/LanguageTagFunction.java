/*
 * Singleton function that maps a Locale to its BCP 47 language tag, for example Locale.US to
 * "en-US". Any other argument type throws ClassCastException.
 */
package app.launcher;

import java.util.Locale;

public final class LanguageTagFunction extends NumberedBase implements Function1 {
    public static final LanguageTagFunction INSTANCE = new LanguageTagFunction();

    @Override
    public final Object transform(Object obj) {
        Locale locale = (Locale) obj;
        String languageTag = locale.toLanguageTag();
        return languageTag;
    }

    public LanguageTagFunction() {
        super(1);
    }
}
