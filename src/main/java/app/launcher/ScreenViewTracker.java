/*
 * Tracks which screen the app is showing and logs a screen-view event ("_vs") when it changes.
 * setCurrentScreen records the new screen as pending on the caller's thread, then hands the new
 * screen, the screen to compare against and the time of the change to a ScreenUpdateTask on the
 * host's executor. updateScreen compares a screen with its predecessor, logs the view when they
 * differ, times the outgoing screen and publishes the new one through the host's dispatcher. Each
 * activity's screen record lives in screenByActivity, restored from a saved bundle or created on
 * first lookup.
 */
package app.launcher;

import android.app.Activity;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.concurrent.ConcurrentHashMap;

public final class ScreenViewTracker extends AnalyticsPlugin {
    public Activity activity;
    public volatile boolean appInForeground;
    /**
     * The last screen accepted by updateScreen; its timing is ended when a later update asks to
     * end the previous screen.
     */
    public CacheRecord currentScreen;
    /**
     * The last pinned screen; getScreen(true) returns it when there is no current screen.
     */
    public CacheRecord defaultScreen;
    public final Object lock = new Object();
    /**
     * When set, getScreenForActivity returns this in place of the activity's own record.
     */
    public volatile CacheRecord overrideScreen;
    public volatile CacheRecord pendingScreen;
    /**
     * The pending screen as it stood before the latest setCurrentScreen; it is used as the
     * comparison base only while pendingScreen is null.
     */
    public volatile CacheRecord previousScreen;
    /**
     * Keyed by Activity instance, so each activity keeps its own screen record.
     */
    public final ConcurrentHashMap screenByActivity;
    public boolean trackingEnabled;

    public ScreenViewTracker(AnalyticsHost analyticsHost) {
        super(analyticsHost);

        this.screenByActivity = new ConcurrentHashMap();
    }

    @Override
    public final boolean isAnalyticsEnabled() {
        return false;
    }

    public final void logScreenEvent(CacheRecord screen, boolean endOfScreen, long elapsedTime) {
        AnalyticsHost analyticsHost = (AnalyticsHost) this.host;
        EventClock eventClock = analyticsHost.getEventClock();
        // getClass() here only null-checks the clock; the time itself comes from SystemClock.
        analyticsHost.clock.getClass();
        eventClock.setLastEventTime(SystemClock.elapsedRealtime());
        // A null screen counts as not synced and is never modified.
        boolean wasSynced = screen != null && screen.synced;
        ScreenStateHolder screenStateHolder = analyticsHost.screenState;
        AnalyticsHost.requireNonNull(screenStateHolder);
        // The synced flag is cleared only when shouldLogEvent returns true for this screen.
        if (screenStateHolder.state.shouldLogEvent(wasSynced, endOfScreen, elapsedTime) && screen != null) {
            screen.synced = false;
        }
    }

    public final void setCurrentScreen(Activity activity, CacheRecord screen, boolean endPrevious) {
        CacheRecord newScreen = screen;
        // Chosen before the fields shift below; for example, after calls with screens A and then
        // B, a call with C compares against B.
        CacheRecord lastScreen = this.pendingScreen == null ? this.previousScreen : this.pendingScreen;
        // A screen without a value gets the activity's simple name, or null when no activity is
        // given; its other fields are copied.
        if (screen.value == null) {
            newScreen = new CacheRecord(screen.key, activity != null ? getActivityName(activity.getClass()) : null, screen.timestamp, screen.pinned, screen.expiresAt);
        }
        // The old pending screen becomes previous and the new one becomes pending, both on the
        // calling thread before the task is queued.
        this.previousScreen = this.pendingScreen;
        this.pendingScreen = newScreen;
        ((AnalyticsHost) this.host).clock.getClass();
        // The time of the change is captured now rather than when the queued task runs.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        TaskExecutor taskExecutor = ((AnalyticsHost) this.host).executor;
        AnalyticsHost.requireNonNullField(taskExecutor);
        taskExecutor.execute(new ScreenUpdateTask(this, newScreen, lastScreen, elapsedRealtime, endPrevious));
    }

    public final void storeScreenFromBundle(Activity activity, Bundle bundle) {
        if (!((AnalyticsHost) this.host).config.isEnabled()) {
            return;
        }
        if (bundle != null) {
            // Restores a screen saved under this key from its name, referrer name and id, and
            // binds it to the activity; a bundle without the key leaves the map unchanged.
            BaseBundle screenBundle = bundle.getBundle("com.google.app_measurement.screen_service");
            if (screenBundle != null) {
                CacheRecord screen = new CacheRecord(screenBundle.getString("name"), screenBundle.getString("referrer_name"), screenBundle.getLong("id"));
                this.screenByActivity.put(activity, screen);
            }
        }
    }

    public final CacheRecord getScreen(boolean fallBackToDefault) {
        ensureInitialized();
        ensureEnabled();
        // Without the fallback the current screen is returned as it is, even when null.
        if (!fallBackToDefault) {
            return this.currentScreen;
        }
        CacheRecord screen = this.currentScreen;
        return screen != null ? screen : this.defaultScreen;
    }

    public final CacheRecord getScreenForActivity(Activity activity) {
        SchemaDatabase.validateActivity(activity);
        CacheRecord record = (CacheRecord) this.screenByActivity.get(activity);
        // The first lookup for an activity creates and stores a record with no key, the activity's
        // simple name and the logger's current time, so later lookups return that same record.
        if (record == null) {
            String activityName = getActivityName(activity.getClass());
            EventLogger eventLogger = ((AnalyticsHost) this.host).eventLogger;
            AnalyticsHost.requireNonNullParameter(eventLogger);
            record = new CacheRecord(null, activityName, eventLogger.nowMillis());
            this.screenByActivity.put(activity, record);
        }
        // The override wins, but only after the activity's own record has been created and stored.
        if (this.overrideScreen != null) {
            return this.overrideScreen;
        }
        return record;
    }

    public final void updateScreen(CacheRecord screen, CacheRecord previous, long elapsedTime, boolean endPrevious, Bundle bundle) {
        ensureEnabled();
        // True when there is no previous screen or its timestamp, value or key differs; for
        // example, the same name and class with a new timestamp still counts as a new view.
        boolean changed = previous == null || previous.timestamp != screen.timestamp || !SchemaDatabase.equalsSafe(previous.value, screen.value) || !SchemaDatabase.equalsSafe(previous.key, screen.key);
        // The outgoing screen is timed only when the caller asks to end it and a current screen
        // exists.
        boolean logPrevious = endPrevious && this.currentScreen != null;
        Object hostObject = this.host;
        if (changed) {
            // Works on a copy, so the extra parameters are not written into the caller's bundle.
            Bundle params = bundle != null ? new Bundle(bundle) : new Bundle();
            EventLogger.addScreenParams(screen, params, true);
            // The previous screen's key and value are added only when non-null, while its
            // timestamp is always added.
            if (previous != null) {
                String previousName = previous.key;
                if (previousName != null) {
                    params.putString("_pn", previousName);
                }
                String previousClass = previous.value;
                if (previousClass != null) {
                    params.putString("_pc", previousClass);
                }
                params.putLong("_pi", previous.timestamp);
            }
            if (logPrevious) {
                AnalyticsHost analyticsHost = (AnalyticsHost) hostObject;
                ScreenStateHolder screenStateHolder = analyticsHost.screenState;
                AnalyticsHost.requireNonNull(screenStateHolder);
                ScreenSessionState screenState = screenStateHolder.state;
                // Time spent on the outgoing screen since the session state's start, which is then
                // reset to now; for example, a start of 10000 and a now of 13500 give 3500, and
                // only a positive span adjusts the timers.
                long elapsed = elapsedTime - screenState.startTime;
                screenState.startTime = elapsedTime;
                if (elapsed > 0) {
                    EventLogger eventLogger = analyticsHost.eventLogger;
                    AnalyticsHost.requireNonNullParameter(eventLogger);
                    eventLogger.adjustTimers(params, elapsed);
                }
            }
            AnalyticsHost analyticsHost2 = (AnalyticsHost) hostObject;
            if (!analyticsHost2.config.isEnabled()) {
                params.putLong("_mst", 1L);
            }
            // Pinned screens are logged with origin app, all others with auto.
            String origin = screen.pinned ? "app" : "auto";
            analyticsHost2.clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            long eventTime = currentTimeMillis;
            // A pinned screen with a nonzero expiresAt uses that value as the event time instead
            // of the wall clock.
            if (screen.pinned && screen.expiresAt != 0) {
                eventTime = screen.expiresAt;
            }
            EventSink eventSink = analyticsHost2.eventSink;
            AnalyticsHost.requireNonNull(eventSink);
            eventSink.logEvent(eventTime, params, origin, "_vs");
        }
        // Runs before currentScreen is replaced below, so the end is logged for the outgoing
        // screen.
        if (logPrevious) {
            logScreenEvent(this.currentScreen, true, elapsedTime);
        }
        // Set even when nothing changed; a pinned screen also becomes the fallback used by
        // getScreen(true).
        this.currentScreen = screen;
        if (screen.pinned) {
            this.defaultScreen = screen;
        }
        // The screen is published on every call, changed or not, and initialize and prepare run
        // before the dispatch.
        ScreenEventDispatcher dispatcher = ((AnalyticsHost) hostObject).getDispatcher();
        dispatcher.initialize();
        dispatcher.prepare();
        dispatcher.dispatch(new ScreenPostTask(dispatcher, 29, screen));
    }

    /**
     * Returns the last dotted segment of the canonical name, capped at 100 characters; classes
     * with no canonical name, such as anonymous or local classes, give "Activity". For example,
     * a.b.MainActivity gives MainActivity.
     */
    public final String getActivityName(Class cls) {
        String canonicalName = cls.getCanonicalName();
        if (canonicalName == null) {
            return "Activity";
        }
        String[] parts = canonicalName.split("\\.");
        String simpleName = parts.length > 0 ? parts[parts.length - 1] : "";
        AnalyticsHost analyticsHost = (AnalyticsHost) this.host;
        analyticsHost.getClass();
        if (simpleName.length() > 100) {
            analyticsHost.getClass();
            simpleName = simpleName.substring(0, 100);
        }
        return simpleName;
    }
}
