package app.launcher;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.CalendarContract;
import app.EmptyLists;
import dralalio.launcher.weather.NoWeatherDataException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import kotlin.Result.Failure;
import kotlin.jvm.functions.Function1;

/**
 * Loads the calendar card's content off the main thread: the weather strip's day summary (or a Failure holding why there is
 * none) and one CalendarEventTile per event and day for the next week (when READ_CALENDAR is granted); then hands itself to
 * onLoaded on the main thread. CalendarAdapter reads weatherResult and events.
 */
public final class CalendarLoadTask {
    /** Days of events the calendar card lists. */
    public static final int DAYS = 7;

    public final AppServices services;
    public final WidgetSettingsManager manager;
    public final WeatherRepository weather;
    public final boolean hasCalendarPermission;
    public final Function1 onLoaded;
    public volatile Object weatherResult;
    public volatile List events = EmptyLists.EMPTY;

    public CalendarLoadTask(AppServices services, WidgetSettingsManager manager, WeatherRepository weather, boolean hasCalendarPermission, Function1 onLoaded) {
        this.services = services;
        this.manager = manager;
        this.weather = weather;
        this.hasCalendarPermission = hasCalendarPermission;
        this.onLoaded = onLoaded;
        this.weatherResult = new Failure(new NoWeatherDataException("Weather not fetched yet", null));
        new Thread(this::load, "CalendarLoadTask").start();
    }

    /** WidgetSettingsManager.loadCalendarEvents' form: the clock's inputs are the defaults the task queries with. */
    public CalendarLoadTask(AppServices services, WidgetSettingsManager manager, WeatherRepository weather, boolean hasCalendarPermission,
            Function1 onLoaded, android.content.ContentResolver resolver, TimeZone timeZone, java.util.Locale locale, Calendar calendar,
            ClockSource clock) {
        this(services, manager, weather, hasCalendarPermission, onLoaded);
    }

    private void load() {
        long now = System.currentTimeMillis();
        WeatherData data = weather != null ? weather.latestData() : null;
        if (data != null) {
            try {
                weatherResult = data.buildDaySummary(now);
            } catch (RuntimeException e) {
                weatherResult = new Failure(e);
            }
        }
        if (hasCalendarPermission) {
            events = loadEvents(now);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (onLoaded != null) {
                onLoaded.invoke(this);
            }
        });
    }

    private List loadEvents(long now) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(now);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        // where 00:00 happens twice (the clocks go back at 01:00), the calendar gives the later: the day begins at the first
        long start = day.getTimeInMillis();
        start -= Math.max(0, TimeZone.getDefault().getOffset(start - 1) - TimeZone.getDefault().getOffset(start));
        day.add(Calendar.DAY_OF_YEAR, DAYS);
        long end = day.getTimeInMillis();
        Uri.Builder uri = CalendarContract.Instances.CONTENT_URI.buildUpon();
        ContentUris.appendId(uri, start);
        ContentUris.appendId(uri, end);
        String[] columns = {CalendarContract.Instances._ID, CalendarContract.Instances.TITLE, CalendarContract.Instances.BEGIN,
                CalendarContract.Instances.END, CalendarContract.Instances.ALL_DAY, CalendarContract.Instances.EVENT_TIMEZONE,
                CalendarContract.Instances.DISPLAY_COLOR, CalendarContract.Instances.EVENT_LOCATION};
        ArrayList tiles = new ArrayList();
        try (Cursor cursor = services.queryInstances(uri.build(), columns, CalendarContract.Instances.BEGIN + " ASC")) {
            while (cursor != null && cursor.moveToNext()) {
                boolean allDay = cursor.getInt(4) != 0;
                String zone = cursor.getString(5);
                TimeZone timeZone = allDay && zone != null ? TimeZone.getTimeZone(zone) : TimeZone.getDefault();
                long begin = cursor.getLong(2);
                long finish = cursor.getLong(3);
                // the week's dates in the event's zone: an all-day event counts on its own dates (its zone's, UTC) only
                long from = start + TimeZone.getDefault().getOffset(start) - timeZone.getOffset(start);
                long to = end + TimeZone.getDefault().getOffset(end) - timeZone.getOffset(end);
                long firstDay = dayStart(Math.max(begin, from), timeZone);
                // an event ending at midnight does not reach into that day
                long lastDay = dayStart(Math.max(begin, Math.min(finish - 1, to - 1)), timeZone);
                // a day may have 23 or 25 hours (the clocks change): the days between are counted to the nearest
                int count = (int) Math.round((lastDay - firstDay) / 86400000.0);
                EventItem event = new EventItem(cursor.getLong(0), cursor.getString(1), begin, finish, allDay, timeZone,
                        cursor.getInt(6), count, cursor.getString(7), false);
                for (int i = 0; i <= count; i++) {
                    // each tile is filed under its date's start in the device's zone: an all-day event's days are dates of its
                    // own zone (UTC), so the date is taken at its noon in the device's zone
                    long date = firstDay + i * 86400000L;
                    long key = dayStart(date + 43200000L + timeZone.getOffset(date) - TimeZone.getDefault().getOffset(date),
                            TimeZone.getDefault());
                    tiles.add(new CalendarEventTile(services.context, services.payload, event, key, i));
                }
            }
        } catch (SecurityException e) {
            return EmptyLists.EMPTY;
        }
        return tiles;
    }

    /** The start of the day that time falls in, in the given zone (EventsCollector counts days with it too). */
    static long dayStart(long time, TimeZone timeZone) {
        Calendar day = Calendar.getInstance(timeZone);
        day.setTimeInMillis(time);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    /**
     * Loads the card's content again in the calling coroutine (the weather summary and, with the permission, the week's
     * events), hands the task to onLoaded on the main thread and returns it. ResumableState is its frame.
     */
    public final Object runResumable(kotlin.coroutines.Continuation completion) {
        load();
        return this;
    }
}
