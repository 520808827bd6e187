package app.launcher;

import java.util.Calendar;

/**
 * Calendar helpers.
 */
public final class CalendarUtils {
    private CalendarUtils() {
    }

    /**
     * Moves the calendar to the start of its day (00:00:00.000), keeping the date.
     */
    public static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
