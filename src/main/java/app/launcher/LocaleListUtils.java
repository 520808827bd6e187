package app.launcher;

import android.os.LocaleList;

import java.util.Locale;

/**
 * Utility methods for {@link android.os.LocaleList}.
 */
public abstract class LocaleListUtils {

    public static LocaleList getDefaultLocales() {
        return LocaleList.getDefault();
    }

    public static LocaleList getAdjustedDefaultLocales() {
        return LocaleList.getAdjustedDefault();
    }

    /**
     * prepare must run before create; both go through LocaleListFactory, which builds the list
     * from the given locales.
     */
    public static LocaleList ofLocales(Locale... locales) {
        LocaleListFactory.prepare();
        return LocaleListFactory.create(locales);
    }
}
