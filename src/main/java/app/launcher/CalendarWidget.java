package app.launcher;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import android.os.Handler;
import android.os.Looper;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;

/**
 * The home calendar widget: while it exists it keeps the next event of the coming day (the clock's
 * agenda line, calendarEvents) and reloads it when the calendar provider changes, when the calendar
 * permission is granted, when a calendar setting changes and when the clock passes midnight.
 * WidgetSettingsManager undoes each registration on teardown.
 */
public final class CalendarWidget extends BroadcastReceiver implements SharedPreferences.OnSharedPreferenceChangeListener,
        NotificationHost, WeatherProvider {
    public final WidgetSettingsManager owner;
    public final CoroutineScope scope;
    public final Context appContext;
    public final SharedPreferences preferences;
    public final ConstantsHolder permissionChecker;
    // The home clock (ClockWidget) whose ticks reach refreshAt.
    public final ColorStore eventSource;
    public final AppServices services;
    // The prompt sources of the event bus this widget may offer a card in.
    public final Map<Object, Object> setupPrompts;
    public final ProBadgeTracker environment;
    public boolean isReceiverRegistered;
    public CalendarEventInfo calendarEvents;
    public int lastDay = -1;

    public CalendarWidget(WidgetSettingsManager owner, CoroutineScope scope, Context context, SharedPreferences preferences,
            ConstantsHolder permissionChecker, ColorStore eventSource, AppServices services, EventDispatcher prompts,
            ProBadgeTracker environment) {
        this.owner = owner;
        this.scope = scope;
        this.appContext = context.getApplicationContext();
        this.preferences = preferences;
        this.permissionChecker = permissionChecker;
        this.eventSource = eventSource;
        this.services = services;
        this.setupPrompts = prompts.sources;
        this.environment = environment;
        preferences.registerOnSharedPreferenceChangeListener(this);
        if (permissionChecker instanceof PermissionChecker) {
            ((PermissionChecker) permissionChecker).getListeners().add(this);
        }
        if (eventSource instanceof ClockWidget) {
            ((ClockWidget) eventSource).addListener(this);
        }
        IntentFilter filter = new IntentFilter(Intent.ACTION_PROVIDER_CHANGED);
        filter.addDataScheme("content");
        filter.addDataAuthority("com.android.calendar", null);
        this.appContext.registerReceiver(this, filter);
        this.isReceiverRegistered = true;
        refresh();
    }

    /**
     * Loads, off the main thread, the events from a day back to a day ahead (GetEventsInRangeContinuation) when
     * READ_CALENDAR is granted, and keeps the first one within the coming day as the agenda's event; without the permission there is none.
     * The owner re-snapshots its widgets when the event changed.
     */
    public final void refresh() {
        if (!((PermissionChecker) permissionChecker).isPermissionGranted("android.permission.READ_CALENDAR")) {
            // The grant-calendar prompt's source until the calendar is readable (refreshAt looks again).
            setupPrompts.put(LauncherPrompt.GRANT_CALENDAR_PERMISSION, this);
            showEvent(null);
            return;
        }
        setupPrompts.remove(LauncherPrompt.GRANT_CALENDAR_PERMISSION, this);
        long now = System.currentTimeMillis();
        // from a day back: an all-day event's UTC day may have ended while its date runs here
        Deferred events = BuildersKt.async(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new GetEventsInRangeContinuation(services, now - DAY_MS, now + DAY_MS, null));
        events.invokeOnCompletion(cause -> {
            List found = cause == null ? (List) events.getCompleted() : null;
            EventItem first = null;
            long firstStart = Long.MAX_VALUE;
            for (int i = 0; found != null && i < found.size(); i++) {
                // an all-day event counts on its own dates (its zone's, UTC) only: their times in the device's zone; it starts
                // at its date's midnight here, so today's comes before a timed one and a later date's after today's events
                EventItem event = (EventItem) found.get(i);
                long shift = event.timeZone.getOffset(event.startTime) - TimeZone.getDefault().getOffset(event.startTime);
                long start = event.allDay ? event.startTime + shift : Math.max(event.startTime, now);
                if (event.endTime + shift > now && event.startTime + shift < now + DAY_MS && start < firstStart) {
                    first = event;
                    firstStart = start;
                }
            }
            EventItem next = first;
            new Handler(Looper.getMainLooper()).post(() -> showEvent(next));
            return kotlin.Unit.INSTANCE;
        });
    }

    private void showEvent(EventItem event) {
        CalendarEventInfo info = event != null ? new CalendarEventInfo(event, new TimeRange(event.startTime, event.endTime)) : null;
        boolean changed = info == null ? calendarEvents != null : !info.equals(calendarEvents);
        calendarEvents = info;
        // A widget the owner has since torn down tells no one.
        if (changed && owner.calendarWidget == this) {
            owner.notifyStateChanged();
        }
    }

    private static final long DAY_MS = 86400000L;

    @Override
    public final void onReceive(Context context, Intent intent) {
        refresh();
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (key != null && key.startsWith("dralalio.launcher.key.CALENDAR")) {
            refresh();
        }
    }

    @Override
    public final void onPermissionResult(Activity activity, String permission, boolean granted) {
        if (granted && "android.permission.READ_CALENDAR".equals(permission)) {
            refresh();
        }
    }

    @Override
    public final void refreshAt(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int day = calendar.get(Calendar.DAY_OF_YEAR);
        // Today's events change at midnight; the shown event is replaced once it has ended; a calendar granted since
        // (in the system's settings, say) is read on home's start.
        CalendarEventInfo shown = calendarEvents;
        if ((lastDay != -1 && day != lastDay) || (shown != null && time > shown.timeRange.endMs)
                || (setupPrompts.get(LauncherPrompt.GRANT_CALENDAR_PERMISSION) == this
                && ((PermissionChecker) permissionChecker).isPermissionGranted("android.permission.READ_CALENDAR"))) {
            refresh();
        }
        lastDay = day;
    }
}
