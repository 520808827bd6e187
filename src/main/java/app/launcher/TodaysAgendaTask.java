package app.launcher;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import kotlin.coroutines.Continuation;

/**
 * The "showtodaysagendainternal" command: lists today's calendar event instances (start time, none for an all-day
 * event, and title) from the calendar provider; without calendar access it says so.
 */
public final class TodaysAgendaTask extends DebugCommandTask {
    public TodaysAgendaTask(SecretCommandHandler handler, Continuation completion) {
        super(handler, completion);
    }

    @Override
    protected DebugCommandTask copy(Continuation completion) {
        return new TodaysAgendaTask(this.handler, completion);
    }

    @Override
    protected Object runStep() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        // where 00:00 happens twice (the clocks go back at 01:00), the calendar gives the later: the day runs from the first
        // to tomorrow's first
        long start = day.getTimeInMillis();
        start -= Math.max(0, TimeZone.getDefault().getOffset(start - 1) - TimeZone.getDefault().getOffset(start));
        day.add(Calendar.DAY_OF_YEAR, 1);
        day.set(Calendar.HOUR_OF_DAY, 0);
        long end = day.getTimeInMillis();
        end -= Math.max(0, TimeZone.getDefault().getOffset(end - 1) - TimeZone.getDefault().getOffset(end));
        Uri.Builder uri = CalendarContract.Instances.CONTENT_URI.buildUpon();
        ContentUris.appendId(uri, start);
        ContentUris.appendId(uri, end);
        StringBuilder text = new StringBuilder();
        DateFormat format = DateFormat.getTimeInstance(DateFormat.SHORT);
        try (Cursor cursor = this.handler.context.getContentResolver().query(uri.build(),
                new String[]{CalendarContract.Instances.BEGIN, CalendarContract.Instances.TITLE,
                        CalendarContract.Instances.ALL_DAY, CalendarContract.Instances.END,
                        CalendarContract.Instances.EVENT_TIMEZONE}, null, null,
                CalendarContract.Instances.BEGIN + " ASC")) {
            while (cursor != null && cursor.moveToNext()) {
                // an all-day event counts on its own dates (its zone's, UTC) only, as the calendar card counts it
                TimeZone zone = cursor.getInt(2) != 0 && cursor.getString(4) != null
                        ? TimeZone.getTimeZone(cursor.getString(4)) : TimeZone.getDefault();
                long begin = cursor.getLong(0);
                long finish = cursor.getLong(3);
                // the day's range in the event's zone, at the range's own ends (the end's just before it: where tomorrow's
                // midnight is skipped, the end is still that date's start); an event of no length at its start is today's
                long from = start + TimeZone.getDefault().getOffset(start) - zone.getOffset(start);
                if (begin >= end + TimeZone.getDefault().getOffset(end - 1) - zone.getOffset(end - 1) || finish <= from && begin < from) {
                    continue;
                }
                if (cursor.getInt(2) == 0) {
                    text.append(format.format(new Date(cursor.getLong(0)))).append(' ');
                }
                text.append(cursor.getString(1)).append('\n');
            }
        } catch (SecurityException e) {
            text.append("No calendar access");
        }
        if (text.length() == 0) {
            text.append("No events today");
        }
        DialogController.showDialog(this.handler.debugTools.getDialogManager(), new InfoDialog("Today's agenda", 0, text));
        return kotlin.Unit.INSTANCE;
    }
}
