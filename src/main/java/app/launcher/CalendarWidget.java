package app.launcher;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

/**
 * The home calendar widget: while it exists it reloads the owner's calendar events when the
 * calendar provider changes, when the calendar permission is granted, when a calendar setting
 * changes and when the clock passes midnight. WidgetSettingsManager undoes each registration on
 * teardown.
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
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        owner.loadCalendarEvents();
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (key != null && key.startsWith("dralalio.launcher.key.CALENDAR")) {
            owner.loadCalendarEvents();
        }
    }

    @Override
    public final void onPermissionResult(Activity activity, String permission, boolean granted) {
        if (granted && "android.permission.READ_CALENDAR".equals(permission)) {
            owner.loadCalendarEvents();
        }
    }

    @Override
    public final void refreshAt(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int day = calendar.get(Calendar.DAY_OF_YEAR);
        // Today's events change at midnight.
        if (lastDay != -1 && day != lastDay) {
            owner.loadCalendarEvents();
        }
        lastDay = day;
    }
}
