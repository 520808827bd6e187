package app.launcher;

import android.content.Context;

import java.text.DateFormat;
import java.util.Date;

/**
 * The calendar widget's next event, as a WidgetState snapshot holds it (ClockFeedItem shows it):
 * the event (its title), the span it takes and its time text.
 */
public final class CalendarEventInfo {
    public final EventItem calendarInfo;
    public final TimeRange timeRange;

    public CalendarEventInfo(EventItem calendarInfo, TimeRange timeRange) {
        this.calendarInfo = calendarInfo;
        this.timeRange = timeRange;
    }

    /**
     * The event's time as the clock shows it at now: its start and end while it is still to come,
     * its end once it has started; all-day events have none. The times follow the device's 12/24-hour setting.
     */
    public final String formatTime(Context context, long now) {
        if (calendarInfo.allDay) {
            return null;
        }
        DateFormat format = android.text.format.DateFormat.getTimeFormat(context);
        String end = format.format(new Date(timeRange.endMs));
        if (now < timeRange.startMs) {
            return format.format(new Date(timeRange.startMs)) + " – " + end;
        }
        return "– " + end;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CalendarEventInfo)) return false;
        CalendarEventInfo that = (CalendarEventInfo) other;
        return calendarInfo.equals(that.calendarInfo)
                && timeRange.startMs == that.timeRange.startMs && timeRange.endMs == that.timeRange.endMs;
    }

    @Override
    public final int hashCode() {
        return calendarInfo.hashCode() * 31 + Long.hashCode(timeRange.endMs);
    }
}
