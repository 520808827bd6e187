package app.launcher;

import java.util.Calendar;

/**
 * A calendar tile's day: the moment it was made for and the start of that local day; equal by
 * day. Long.MAX_VALUE marks the trailing tiles that come after every day.
 */
public final class DayMarker {
    public final long timeMillis;
    public final long dayStart;

    public DayMarker(long timeMillis) {
        this.timeMillis = timeMillis;
        if (timeMillis == Long.MAX_VALUE) {
            this.dayStart = Long.MAX_VALUE;
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeMillis);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            this.dayStart = calendar.getTimeInMillis();
        }
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof DayMarker && ((DayMarker) other).dayStart == this.dayStart;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.dayStart);
    }

    @Override
    public final String toString() {
        return "DayMarker(dayStart=" + this.dayStart + ")";
    }
}
