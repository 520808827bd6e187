package app.launcher;

import android.content.Context;

/**
 * The companion object of CalendarEventTile (EventCompanion is the same): builds the tile of an
 * event's first day, keyed by the event's id.
 */
public final class CalendarEventTileCompanion {
    public final CalendarEventTile create(Context context, ColorStore formatter, EventItem event) {
        return new CalendarEventTile(context, formatter, event, event.id, 0);
    }
}
