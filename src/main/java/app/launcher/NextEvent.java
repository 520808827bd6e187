package app.launcher;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.List;

/** The next appointment of a list (the first one starting before `until`), with the time left until it starts. */
public final class NextEvent {
    public final Context context;
    public final ColorStore colors;
    public final EventItem event;
    public final long until;

    public NextEvent(Context context, ColorStore colors, List<EventItem> events, long until) {
        this.context = context;
        this.colors = colors;
        this.until = until;
        EventItem next = null;
        for (EventItem item : events) {
            if (item.startTime < until && (next == null || item.startTime < next.startTime)) {
                next = item;
            }
        }
        this.event = next;
    }

    /** " in 5 minutes"-style text: how long until the event starts, from `now`. */
    public CharSequence formatRemaining(long now) {
        return " " + DateUtils.getRelativeTimeSpanString(event.startTime, now, DateUtils.MINUTE_IN_MILLIS);
    }
}
