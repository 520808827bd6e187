package app.launcher;

import java.util.Calendar;

/**
 * A calendar month, held as the UTC time of its first day's start.
 */
public final class MonthPoint {
    public final long millis;

    public MonthPoint(long millis) {
        this.millis = millis;
    }

    /**
     * The given month (0 = January) of the given year.
     */
    public static MonthPoint of(int year, int month) {
        Calendar calendar = CalendarUtil.getInstance(null);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return new MonthPoint(CalendarUtil.normalize(calendar).getTimeInMillis());
    }
}
