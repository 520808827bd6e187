/*
 * Holds the bounds of a date range, a selected date, a week start and a selection, all copied from
 * a DateBoundsState. The widest allowed limits are computed once when the class loads.
 */
package app.launcher;

import java.util.Calendar;

public final class DateBounds {

    public static final long minTimeMillis;
    public static final long maxTimeMillis;
    public final int weekStart;

    /**
     * These defaults are overwritten by the constructor, so they only matter before the
     * constructor body runs.
     */
    public long startMillis=minTimeMillis;
    public long endMillis = maxTimeMillis;
    public Selection selection = new MinSelection(Long.MIN_VALUE);

    static {
        // The two limits are derived from year 1900, month 0, and year 2100, month 11, each passed
        // through CalendarUtil.normalize.
        long minTime, maxTime;
        MonthPoint min = MonthPoint.of(1900, 0);
        Calendar calendar = CalendarUtil.getInstance(null);
        calendar.setTimeInMillis(min.millis);
        minTime = CalendarUtil.normalize(calendar).getTimeInMillis();
        MonthPoint max = MonthPoint.of(2100, 11);
        Calendar calendar2 = CalendarUtil.getInstance(null);
        calendar2.setTimeInMillis(max.millis);
        maxTime = CalendarUtil.normalize(calendar2).getTimeInMillis();
        minTimeMillis = minTime;
        maxTimeMillis = maxTime;
    }

    /**
     * Boxed, so null is possible, but the constructor always stores a value.
     */
    public Long selectedDate;

    public DateBounds(DateBoundsState dateBoundsState) {
        this.startMillis = dateBoundsState.start.millis;
        this.endMillis = dateBoundsState.end.millis;
        this.selectedDate = dateBoundsState.selected.millis;
        this.weekStart = dateBoundsState.weekStart;
        this.selection = dateBoundsState.selection;
    }
}
