/*
 * Caches the device's time zone offset in minutes and a lowercase language-country tag. The two
 * getters for these call the inherited refreshIfStale before returning the stored field, and the
 * last-update getter uses refreshLastUpdateIfStale instead.
 */
package app.launcher;

import android.accounts.AccountManager;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class ClientContextInfo extends CachedInfo {
    public AccountManager accountManager;
    public String localeTag;
    public long timezoneOffsetMinutes;
    public Boolean cachedResult;
    public long lastUpdateTime;

    public ClientContextInfo(SharedContext context) {
        super(context);
    }

    public final long getTimezoneOffsetMinutes() {
        refreshIfStale();
        return this.timezoneOffsetMinutes;
    }

    public final String getLocaleTag() {
        refreshIfStale();
        return this.localeTag;
    }

    public final long getLastUpdateTime() {
        refreshLastUpdateIfStale();
        return this.lastUpdateTime;
    }

    @Override
    public final boolean refreshTimeZoneAndLocale() {
        Calendar instance = Calendar.getInstance();
        TimeUnit minutes = TimeUnit.MINUTES;
        // zone offset plus daylight saving offset, converted from milliseconds to minutes
        int zoneOffset = instance.get(15);
        // Fields 15 and 16 are Calendar.ZONE_OFFSET and DST_OFFSET, so UTC+1 during daylight
        // saving gives 3,600,000 + 3,600,000 ms, stored as 120.
        this.timezoneOffsetMinutes = minutes.convert(instance.get(16) + zoneOffset, TimeUnit.MILLISECONDS);
        Locale instance2 = Locale.getDefault();
        String language = instance2.getLanguage();
        Locale english = Locale.ENGLISH;
        // Lowercasing with Locale.ENGLISH keeps the tag independent of the default locale's case
        // rules; language "en" and country "US" give "en-us", and an empty country gives "en-".
        this.localeTag = language.toLowerCase(english) + "-" + instance2.getCountry().toLowerCase(english);
        return false;
    }
}
