/*
 * Keeps the optional weather, battery and calendar widgets in step with their preferences and the
 * subscription state. The constructor caches the calendar-open flag, joins the environment's
 * listeners, builds the widgets once, and then listens for preference changes. refreshWidgets
 * creates or tears down each widget to match its setting. Only when a widget appeared or
 * disappeared does it rebuild the WidgetState snapshot and notify observers. loadCalendarEvents
 * either starts a calendar load task or shows a dialog, depending on a feature flag, the calendar
 * permission and whether weather is on.
 */
package app.launcher;

import android.content.SharedPreferences;

import java.util.ArrayList;

import kotlinx.coroutines.Job;

public final class WidgetSettingsManager implements EntitlementListener, SharedPreferences.OnSharedPreferenceChangeListener {
    public BatteryWidget batteryWidget;
    public CalendarWidget calendarWidget;
    public boolean calendarOpenDirectly;
    public WeatherRepository weatherWidget;
    public final ArrayList observers;
    public WidgetState state;
    public final SharedPreferences preferences;
    public final ProBadgeTracker environment;
    public final UploadState uploadState;
    public final WeatherWidgetFactory weatherFactory;
    public final AppDependencies2 calendarFactory;
    public final AppServices permissionHelper;
    // The widgets holding a broadcast receiver (a BatteryWidget adds itself; teardown removes it).
    public final ArrayList receivers = new ArrayList();

    public WidgetSettingsManager(
            SharedPreferences preferences,
            ProBadgeTracker environment,
            UploadState uploadState,
            WeatherWidgetFactory weatherFactory,
            AppDependencies2 calendarFactory,
            ContextProvider contextProvider,
            AppServices permissionHelper) {
        this.preferences = preferences;
        this.environment = environment;
        this.uploadState = uploadState;
        this.weatherFactory = weatherFactory;
        this.calendarFactory = calendarFactory;
        this.permissionHelper = permissionHelper;
        // Starts as an empty snapshot. If every widget is off, refreshWidgets never reports a
        // change, so this empty state stays in place.
        this.state = new WidgetState(null, null, null, null);
        // The constructor and the change callback both read this key with a false default, so the
        // two paths agree when the key is removed.
        this.calendarOpenDirectly = preferences.getBoolean("dralalio.launcher.key.CALENDAR_OPEN_DIRECTLY", false);
        this.observers = new ArrayList();
        environment.listeners.add(this);
        // The widgets are built from the current preferences before the listener is registered.
        // Only later edits arrive through onSharedPreferenceChanged.
        refreshWidgets();
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    public final void refreshWidgets() {
        boolean hasSub = environment.hasSubscription();
        // A widget needs both its preference and a subscription. For example, WEATHER_ENABLED true
        // with no subscription gives false, so an existing weather widget is torn down.
        boolean weatherEnabled = preferences.getBoolean("dralalio.launcher.key.WEATHER_ENABLED", false) && hasSub;
        boolean batteryEnabled = preferences.getBoolean("dralalio.launcher.key.SHOW_BATTERY", false) && hasSub;
        boolean calendarEnabled = preferences.getBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false) && hasSub;

        UploadState us = uploadState;
        // The usage-stats widget refreshes on every call when its preference and usage access both
        // hold. This is not gated by the subscription and does not set changed.
        if (us.preferences.getBoolean("dralalio.launcher.key.USAGE_STATS_WIDGET_ENABLED", false) && ((PermissionChecker) us.permissionChecker).getHasUsageAccess()) {
            us.usageStatsWidget.refresh();
        }

        boolean changed = false;
        boolean hasWeather = weatherWidget != null;
        // Acts only when the wanted state differs from the present one. Repeating a call with
        // unchanged settings creates nothing and notifies no one.
        if (weatherEnabled != hasWeather) {
            if (weatherEnabled) {
                WeatherWidgetFactory f = weatherFactory;
                WeatherRepository widget = new WeatherRepository(
                        f.context, f.scope, f.preferences, f.locationHost, f.settings,
                        f.eventChannel, f.weatherApi, f.clock, f.dispatchers,
                        f.locationCache, f.weatherStore, f.locationService,
                        f.weatherRequester);
                widget.updateCallback = this;
                weatherWidget = widget;
            } else {
                WeatherRepository ws = weatherWidget;
                // Cancels the pending refresh and drops the prompt, clock and preference
                // registrations, so the discarded widget gets no further callbacks.
                if (ws != null) {
                    Job task = ws.refreshJob;
                    if (task != null) {
                        task.cancel(null);
                    }
                    ws.setupPrompts.remove(LauncherPrompt.ENTER_LOCATION, ws);
                    ((ClockWidget) ws.eventSource).removeListener(ws);
                    ws.preferences.unregisterOnSharedPreferenceChangeListener(ws);
                }
                weatherWidget = null;
            }
            changed = true;
        }

        boolean hasBattery = batteryWidget != null;
        if (batteryEnabled != hasBattery) {
            if (batteryEnabled) {
                // The widget receives this manager as its owner. Teardown uses that owner to take
                // it out of receivers.
                batteryWidget = new BatteryWidget(this);
            } else {
                BatteryWidget bw = batteryWidget;
                if (bw != null) {
                    ServiceLocator.unbind(bw.context, null);
                    bw.owner.receivers.remove(bw);
                    // Unregistering is guarded by the flag because Android's unregisterReceiver
                    // throws IllegalArgumentException for a receiver that isn't registered.
                    // Clearing the flag keeps a second teardown harmless.
                    if (bw.isReceiverRegistered) {
                        bw.appContext.unregisterReceiver(bw);
                        bw.isReceiverRegistered = false;
                    }
                }
                batteryWidget = null;
            }
            changed = true;
        }

        boolean hasCal = calendarWidget != null;
        if (calendarEnabled != hasCal) {
            if (calendarEnabled) {
                AppDependencies2 cf = calendarFactory;
                calendarWidget = new CalendarWidget(
                        this, cf.scope, cf.context, cf.preferences,
                        cf.themeSettings, cf.colorStore, cf.iconPackStore,
                        cf.fontStore, cf.animationStore);
            } else {
                CalendarWidget cw = calendarWidget;
                if (cw != null) {
                    cw.preferences.unregisterOnSharedPreferenceChangeListener(cw);
                    ((PermissionChecker) cw.permissionChecker).getListeners().remove(cw);
                    ((ClockWidget) cw.eventSource).removeListener(cw);
                    cw.setupPrompts.remove(LauncherPrompt.GRANT_CALENDAR_PERMISSION, cw);
                    if (cw.isReceiverRegistered) {
                        cw.appContext.unregisterReceiver(cw);
                        cw.isReceiverRegistered = false;
                    }
                }
                calendarWidget = null;
            }
            changed = true;
        }

        // One notification covers the whole call, even when two or three widgets changed at once.
        if (changed) {
            notifyStateChanged();
        }
    }

    public final void notifyStateChanged() {
        // Takes the latest value from each present widget and uses null for absent ones. The
        // fourth slot is always null here.
        state = new WidgetState(
                weatherWidget != null ? weatherWidget.currentWeather : null,
                batteryWidget != null ? batteryWidget.batteryStatus : null,
                calendarWidget != null ? calendarWidget.calendarEvents : null,
                null);
        // Each observer is cast to TutorialListener, so an entry of any other type fails with a
        // ClassCastException.
        for (Object o : observers) {
            ((TutorialListener) o).onTimeChanged();
        }
    }

    public final void loadCalendarEvents() {
        WeatherRepository ws = weatherWidget;
        AppServices ds = permissionHelper;
        boolean isProm = ((OnboardingManager) ds.featureFlags).isEnabled(2L);
        boolean hasCal = ((PermissionChecker) ds.constantsHolder).isPermissionGranted("android.permission.READ_CALENDAR");
        // Loads when the flag check is false and either calendar reading is granted or the weather
        // widget exists. For example, with the flag false, no permission and weather off, the
        // dialog is shown instead.
        if (!isProm && (hasCal || ws != null)) {
            DialogContinuation con = new DialogContinuation(3, ds);
            ClockSource cs = (ClockSource) ds.clockSource;
            new CalendarLoadTask(ds, this, ws, hasCal, con,
                    cs.getContentResolver(), cs.getTimeZone(), cs.getLocale(), cs.getCalendarProvider(), cs.getClock());
        } else {
            SettingsDispatcher disp = new SettingsDispatcher(ds, 3, this);
            DialogController.showDialog(ds.dialogHost, disp);
        }
    }

    /** The calendar widget reads its events again (CalendarPermissionCheck, once the calendar is readable); none while it is off. */
    public final void refresh() {
        CalendarWidget widget = this.calendarWidget;
        if (widget != null) {
            widget.refresh();
        }
    }

    // SharedPreferences callback
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // A null key matches none of the cases, so nothing is refreshed.
        if (key == null) return;
        switch (key) {
            case "dralalio.launcher.key.WEATHER_ENABLED":
            case "dralalio.launcher.key.SHOW_BATTERY":
            case "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED":
            // The usage-stats key goes through refreshWidgets too, since that widget's refresh
            // lives there.
            case "dralalio.launcher.key.USAGE_STATS_WIDGET_ENABLED":
                refreshWidgets();
                break;
            case "dralalio.launcher.key.CALENDAR_OPEN_DIRECTLY":
                // This key only updates the cached flag and never rebuilds widgets. The false
                // default matches the constructor.
                calendarOpenDirectly = prefs.getBoolean("dralalio.launcher.key.CALENDAR_OPEN_DIRECTLY", false);
                break;
        }
    }

    // EntitlementListener
    @Override
    public final void onEntitlementChanged(Entitlement notifier) {
        // Every enable decision includes hasSubscription, so a subscription change re-checks all
        // three widgets.
        refreshWidgets();
    }

    /** Opens the calendar app at the current time (QuickAction id 2), the calendar widget on or not; "App isn't available" where none answers. */
    public final void open() {
        LabelUtils.launchActivity(this.calendarFactory.context, CalendarIntents.viewCalendarNow(CalendarLauncher.Companion), null);
    }
}
