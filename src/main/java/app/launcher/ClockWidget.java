/*
 * Keeps a formatted clock string current on the main thread and passes each update to registered
 * WeatherProvider listeners. The constructor builds the calendar and patterns, registers a
 * receiver for tick, time and time-zone broadcasts, formats the first text, posts itself to the
 * activity event stream and subscribes to home state. onTimeTick re-registers the receiver and
 * activates the clock. onStop unregisters and deactivates it, and refresh does nothing while
 * inactive. The calendar is shared by refresh, formatTime and the ClockSource getters, and the
 * constructor fills it through setTimeZone before anything reads it.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.format.DateFormat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ClockWidget implements ClockCallbacks, ColorStore, ClockSource, ClockModel, Function1 {

    public static final ClockWidgetCompanion Companion = new ClockWidgetCompanion();
    public final Context context;
    /**
     * WeatherProvider objects told the instant of each refresh; addListener keeps entries
     * distinct.
     */
    public final ArrayList listeners;
    public final Handler handler;
    public final TimeReceiver timeReceiver;
    public final String dashString;
    /**
     * Swapped for a new instance by setTimeZone; refresh only moves its instant to now.
     */
    public Calendar calendar;
    /**
     * Offset in milliseconds, including daylight time, at the moment the zone was set; for example
     * UTC+2 gives 7200000.
     */
    public int timeZoneOffset;
    public boolean isActive;
    /**
     * When non-null, an hour of day that formatTime shows instead of the live time.
     */
    public Integer demoVersion;
    /**
     * Guards registerTimeReceiver and onStop, so the receiver is registered at most once and
     * unregistered only when registered.
     */
    public boolean isReceiverRegistered;
    /**
     * Pattern for timeText, with AM/PM and spaces removed.
     */
    public String timePattern;
    public String datePattern;
    public CharSequence timeText;
    /**
     * Unstripped pattern used by formatMillis.
     */
    public String bestTimePattern;

    public ClockWidget(Context context, HomeStateSource homeStateSource, AppRepository repository) {
        this.context = context;
        this.listeners = new ArrayList();
        Handler handler = new Handler(Looper.getMainLooper());
        this.handler = handler;
        SettingsObserver settingsObserver = new SettingsObserver(this, handler);
        this.timeReceiver = new TimeReceiver(2, this);
        this.dashString = "–";
        // Uses the device default zone, so calendar is non-null before formatTime runs below.
        setTimeZone(null);
        updatePatterns();

        registerTimeReceiver();
        this.timeText = formatTime();

        ((ActivityNavigator) repository).events.emitEvent(this);

        // registerTimeReceiver has just set the flag, so the 12/24-hour setting observer is
        // registered here.
        if (isReceiverRegistered)
            context.getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.TIME_12_24), true, settingsObserver);
        ((HomeStateHost) homeStateSource).stateListeners.register(this);
    }

    @Override
    public final void onTimeTick() {
        registerTimeReceiver();
        // Only the first tick after inactivity activates the clock and refreshes at once; ticks
        // while already active do nothing more here.
        if (!isActive) {
            isActive = true;
            refresh();
        }
    }

    @Override
    public final void onStop() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so the flag is checked first.
        if (isReceiverRegistered) {
            context.unregisterReceiver(timeReceiver);
            isReceiverRegistered = false;
        }
        if (isActive) {
            isActive = false;
        }
    }

    @Override
    public final Object onConfigChanged(Continuation continuation) {
        // Re-reads the 12/24-hour setting and locale; timeText keeps its old format until the next
        // refresh.
        updatePatterns();
        return Unit.INSTANCE;
    }

    public final void registerTimeReceiver() {
        if (!isReceiverRegistered) {
            isReceiverRegistered = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            // Passing the main-thread handler delivers broadcasts on the same thread as refresh
            // and listener updates.
            context.registerReceiver(timeReceiver, filter, null, handler);
            // Re-reading the default zone on each registration picks up a zone change made while
            // the receiver was unregistered.
            setTimeZone(null);
        }
    }

    public final void setTimeZone(String str) {
        TimeZone timeZone;
        if (str != null) {
            // TimeZone.getTimeZone returns GMT for an unknown ID rather than failing.
            timeZone = TimeZone.getTimeZone(str);
        } else {
            timeZone = TimeZone.getDefault();
        }
        calendar = Calendar.getInstance(timeZone);
        timeZoneOffset = timeZone.getOffset(System.currentTimeMillis());
    }

    /**
     * The clock posts itself to the activities' event stream when it is made (ContextHolder2 runs
     * each posted block with the current activity): the shown activity's clock is refreshed.
     */
    @Override
    public final Object invoke(Object activity) {
        refresh();
        return Unit.INSTANCE;
    }

    public final void refresh() {
        // While stopped, neither the text nor any listener is updated.
        if (!isActive) return;
        long currentTimeMillis = System.currentTimeMillis();
        Calendar cal = calendar;

        (cal == null ? null : cal).setTimeInMillis(currentTimeMillis);
        timeText = formatTime();

        // Every listener gets the same instant that was just used for timeText.
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            ((WeatherProvider) iterator.next()).refreshAt(currentTimeMillis);
        }
    }

    public final void updatePatterns() {
        Locale locale = Locale.getDefault();
        // The skeleton asks the locale for its own ordering; a 12-hour English locale, for
        // example, yields "h:mm a", which the lines below reduce to "h:mm".
        String pattern = DateFormat.getBestDateTimePattern(locale, DateFormat.is24HourFormat(context) ? "HH:mm" : "h:mm");
        // Strip the AM/PM marker and spaces from the time pattern
        String replace = pattern.replace("a", "");
        replace = replace.replace(" ", "");
        bestTimePattern = pattern;
        timePattern = replace;
        // Locale-ordered weekday, month and day, for example "EEE, MMM d" in English.
        datePattern = DateFormat.getBestDateTimePattern(locale, "EEE, MMMd");
    }

    public final CharSequence formatTime() {
        String pattern = null;
        Calendar cal = null;
        // The demo version (the "demo" command) overrides the live calendar and shows that hour at
        // minute 0 of today, e.g. 7 formats as "7:00" with a 12-hour pattern.
        if (demoVersion != null) {
            int hour = demoVersion;

            Calendar instance = Calendar.getInstance();
            instance.set(Calendar.HOUR_OF_DAY, hour);
            instance.set(Calendar.MINUTE, 0);
            cal = instance;
        }
        // Without a demo hour the live calendar, last set by refresh, is formatted.
        if (cal == null) cal = calendar;
        CharSequence format = DateFormat.format(timePattern != null ? timePattern : pattern, cal);
        return format;
    }

    public final void addListener(WeatherProvider listener) {
        // Adding a listener twice is a no-op; removeListener drops it.
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public final void removeListener(WeatherProvider listener) {
        listeners.remove(listener);
    }

    public final CharSequence formatMillis(long millis) {
        // Keeps any AM/PM marker, so 19:05 in a 12-hour English locale gives "7:05 PM".
        return DateFormat.format(bestTimePattern != null ? bestTimePattern : null, millis);
    }

    // ClockSource: the calendar query's inputs (WidgetSettingsManager.loadCalendarEvents).
    @Override
    public final android.content.ContentResolver getContentResolver() {
        return context.getContentResolver();
    }

    @Override
    public final java.util.TimeZone getTimeZone() {
        // Reflects the zone from the last setTimeZone call.
        return calendar.getTimeZone();
    }

    @Override
    public final java.util.Locale getLocale() {
        // The first configuration locale, which may differ from Locale.getDefault used by
        // updatePatterns.
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    @Override
    public final Calendar getCalendarProvider() {
        return calendar;
    }

    @Override
    public final ClockSource getClock() {
        return this;
    }
}
