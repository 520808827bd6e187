package app.launcher;

import android.content.ContentResolver;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The home clock as the registry hands it out (ClockWidget implements it; AppServices holds one), with the inputs
 * WidgetSettingsManager.loadCalendarEvents passes to the calendar query: the content resolver, the clock's time zone
 * and locale, its calendar and the clock itself.
 */
public interface ClockSource {
    ContentResolver getContentResolver();

    TimeZone getTimeZone();

    Locale getLocale();

    Calendar getCalendarProvider();

    ClockSource getClock();
}
