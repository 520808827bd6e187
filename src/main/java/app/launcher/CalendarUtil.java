package app.launcher;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Calendars in UTC.
 */
public final class CalendarUtil {
    private CalendarUtil() {
    }

    /**
     * A UTC calendar at the given calendar's time, or cleared (the epoch) when it is null.
     */
    public static Calendar getInstance(Calendar source) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        if (source == null) {
            calendar.clear();
        } else {
            calendar.setTimeInMillis(source.getTimeInMillis());
        }
        return calendar;
    }

    /**
     * A UTC calendar at the start of the given calendar's day (its UTC year, month and day).
     */
    public static Calendar normalize(Calendar source) {
        Calendar utc = getInstance(source);
        Calendar day = getInstance(null);
        day.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH));
        return day;
    }
}
