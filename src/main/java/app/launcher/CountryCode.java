package app.launcher;

import java.util.Arrays;
import java.util.Locale;

/**
 * An ISO 3166-1 alpha-2 country code, such as "DE", as the serializers read and write it.
 */
public final class CountryCode {
    public final String code;

    public CountryCode(String code) {
        this.code = code;
    }

    /**
     * Throws IllegalArgumentException unless code is one of the two-letter upper-case country
     * codes that the runtime knows (Locale.getISOCountries).
     */
    public static void validate(String code) {
        if (!Arrays.asList(Locale.getISOCountries()).contains(code)) {
            throw new IllegalArgumentException("Not an ISO 3166-1 alpha-2 country code: " + code);
        }
    }
}
