package app.launcher;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * R8's merged calendar row callback (kind 0, GetEventsInRangeContinuation's): reads the row of
 * AppServices.EVENT_COLUMNS the cursor is on as an EventItem and adds it to events. An all-day
 * event keeps its own time zone, any other the zone the query started with.
 */
public final class EventsCollector implements Function1<Cursor, Unit> {
    public final TimeZone timeZone;
    public final ArrayList events;
    public final AppServices services;
    public final int kind;

    public EventsCollector(TimeZone timeZone, ArrayList events, AppServices services, int kind) {
        this.timeZone = timeZone;
        this.events = events;
        this.services = services;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Cursor cursor) {
        switch (this.kind) {
            case 0: {
                boolean allDay = cursor.getInt(4) != 0;
                String zone = cursor.getString(5);
                TimeZone eventZone = allDay && zone != null ? TimeZone.getTimeZone(zone) : this.timeZone;
                long begin = cursor.getLong(2);
                long end = cursor.getLong(3);
                // the further days it spans; an event ending at midnight does not reach into that day
                int count = (int) ((CalendarLoadTask.dayStart(Math.max(begin, end - 1), eventZone) - CalendarLoadTask.dayStart(begin, eventZone) + 43200000L) / 86400000L);
                this.events.add(new EventItem(cursor.getLong(0), cursor.getString(1), begin, end, allDay, eventZone,
                        cursor.getInt(6), count, cursor.getString(7), false));
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("EventsCollector kind " + this.kind + " has no body yet");
        }
    }
}
