package app.launcher;

import java.util.TimeZone;

/**
 * A calendar event as the calendar tiles show it: its instance id, title, start and end (ms),
 * whether it lasts all day (its times are then in its own time zone), its colour, how many more
 * days it spans (count, 0 for one day), its location (null when none) and whether a help icon
 * precedes its title.
 */
public final class EventItem {
    public final long id;
    public final String title;
    public final long startTime;
    public final long endTime;
    public final boolean allDay;
    public final TimeZone timeZone;
    public final int color;
    public final int count;
    public final String location;
    public final boolean showHelpIcon;

    public EventItem(long id, String title, long startTime, long endTime, boolean allDay, TimeZone timeZone, int color, int count, String location, boolean showHelpIcon) {
        this.id = id;
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
        this.allDay = allDay;
        this.timeZone = timeZone;
        this.color = color;
        this.count = count;
        this.location = location;
        this.showHelpIcon = showHelpIcon;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventItem)) {
            return false;
        }
        EventItem item = (EventItem) other;
        return this.id == item.id && this.startTime == item.startTime && this.endTime == item.endTime
                && this.allDay == item.allDay && this.color == item.color && this.count == item.count
                && this.showHelpIcon == item.showHelpIcon && CoroutineUtils.areEqual(this.title, item.title)
                && CoroutineUtils.areEqual(this.timeZone, item.timeZone) && CoroutineUtils.areEqual(this.location, item.location);
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.id);
        result = result * 31 + (this.title != null ? this.title.hashCode() : 0);
        result = result * 31 + Long.hashCode(this.startTime);
        result = result * 31 + Long.hashCode(this.endTime);
        result = result * 31 + Boolean.hashCode(this.allDay);
        result = result * 31 + (this.timeZone != null ? this.timeZone.hashCode() : 0);
        result = result * 31 + this.color;
        result = result * 31 + this.count;
        result = result * 31 + (this.location != null ? this.location.hashCode() : 0);
        return result * 31 + Boolean.hashCode(this.showHelpIcon);
    }

    @Override
    public final String toString() {
        return "EventItem(id=" + this.id + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", allDay=" + this.allDay + ")";
    }
}
