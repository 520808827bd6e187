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
     * Both calls go through ApiCompat3 (noOp runs first); localeListOf builds the list from the
     * given locales.
     */
    public static LocaleList ofLocales(Locale... locales) {
        ApiCompat3.noOp();
        return ApiCompat3.localeListOf(locales);
    }
}
