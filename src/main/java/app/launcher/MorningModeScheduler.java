/*
 * Decides when a daily morning mode starts, within a window from 05:00 to 10:00 local time. It is
 * gated by two preference flags and a managed restriction. scheduleNext either creates an active
 * ScheduleState right away or records a future start time and subscribes to ticks. onTick then
 * creates that state once the time has passed while the device is interactive. Preference changes
 * re-run scheduling or cancel. cancelMorningMode stores the end time, which scheduleNext reads to
 * avoid a second activation on the same day.
 */
package app.launcher;

import android.content.SharedPreferences;

import java.util.Calendar;

public final class MorningModeScheduler implements SharedPreferences.OnSharedPreferenceChangeListener, FrameUpdater {
    public static final MorningModeSchedulerCompanion Companion = new MorningModeSchedulerCompanion();
    /**
     * Non-null only while morning mode is active; cancelMorningMode clears it.
     */
    public ScheduleState pendingTask;
    /**
     * Epoch milliseconds of the next start, read by onTick; it is set to Long.MAX_VALUE after
     * firing so later ticks do nothing.
     */
    public long nextActivation;
    public final SharedPreferences preferences;
    public final MorningModeDependencies dependencies;
    public final UsageStatsRepository jobScheduler;
    public final PreferenceStore devicePolicy;
    public final AppDependencies container;

    public MorningModeScheduler(SharedPreferences preferences, MorningModeDependencies dependencies, UsageStatsRepository jobScheduler, PreferenceStore devicePolicy, AppDependencies container) {
        this.preferences = preferences;
        this.dependencies = dependencies;
        this.jobScheduler = jobScheduler;
        this.devicePolicy = devicePolicy;
        this.container = container;
        // Registered before the enabled check so that later toggles of either flag reach
        // onSharedPreferenceChanged.
        preferences.registerOnSharedPreferenceChangeListener(this);
        if (isMorningModeEnabled()) {
            NotificationDispatcher cm = (NotificationDispatcher) this.container.notificationDispatcher.getValue();
            // Notification id 2 is cleared both here and on cancel, before any new schedule is
            // made.
            cm.notificationManager.cancel(null, 2);
            this.scheduleNext();
        }
    }

    public final boolean isMorningModeEnabled() {
        return this.preferences.getBoolean("dralalio.launcher.key.ENABLE_MORNING_MODE", false) && this.isMorningModeAllowed();
    }

    public final boolean isMorningModeAllowed() {
        // Both the user flag and the managed restriction must allow the mode; a restriction that
        // is absent or anything other than Boolean.TRUE does not block it.
        return this.preferences.getBoolean("dralalio.launcher.key.ALLOW_MORNING_MODE", false) && !CoroutineUtils.areEqual(((ManagedRestrictionStore) this.devicePolicy).getRestriction("disallow_morning_mode"), Boolean.TRUE);
    }

    public final void cancelMorningMode() {
        // With no active task, only the notification is cleared and nothing is rescheduled.
        ScheduleState task = this.pendingTask;
        if (task != null) {
            long now = System.currentTimeMillis();
            ServiceLocator.cancel(task.job, null);
            ((UsageStatsSource) task.tickSource).listeners.remove(task);
            NotificationDispatcher cm = (NotificationDispatcher) task.container.notificationDispatcher.getValue();
            cm.notificationManager.cancel(null, 2);
            SharedPreferences.Editor editor = task.preferences.edit();
            // This timestamp makes scheduleNext push the next start to tomorrow once today's
            // session has ended.
            editor.putLong("dralalio.launcher.key.LAST_ACTIVE_MORNING_MODE_END_DATE", now);
            editor.apply();
            ScheduleCheckSuspend launchOnce = new ScheduleCheckSuspend(now, task, null);
            CoroutineUtils.launch(task.scope, null, launchOnce, 3);
            // Cleared before scheduleNext, which may assign a fresh task.
            this.pendingTask = null;
            this.scheduleNext();
        } else {
            NotificationDispatcher cm = (NotificationDispatcher) this.container.notificationDispatcher.getValue();
            cm.notificationManager.cancel(null, 2);
        }
    }

    @Override
    public final void onTick(FrameState state, long time) {
        long scheduled = this.nextActivation;
        // Requires both a passed start time and an interactive state, so a start that falls during
        // a non-interactive period waits for the next interactive tick.
        if (time > scheduled && state == FrameState.INTERACTIVE) {
            MorningModeDependencies deps = this.dependencies;
            this.pendingTask = new ScheduleState(scheduled, deps.context, deps.scope, deps.preferences, deps.tickSource, deps.container, deps.restrictions);
            this.nextActivation = Long.MAX_VALUE;
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // Other preference keys are ignored.
        if (CoroutineUtils.areEqual(key, "dralalio.launcher.key.ALLOW_MORNING_MODE") ? true : CoroutineUtils.areEqual(key, "dralalio.launcher.key.ENABLE_MORNING_MODE")) {
            if (this.isMorningModeEnabled()) {
                this.scheduleNext();
            } else {
                this.cancelMorningMode();
                ((UsageStatsSource) this.jobScheduler).listeners.remove(this);
            }
        }
    }

    public final void scheduleNext() {
        UsageStatsRepository source = this.jobScheduler;
        ((UsageStatsSource) source).listeners.remove(this);
        Calendar calendar = Calendar.getInstance();
        long now = calendar.getTimeInMillis();
        CalendarUtils.clearTime(calendar);
        // Field 11 is Calendar.HOUR_OF_DAY; after clearTime this gives today at 05:00.
        calendar.set(11, 5);
        long activate = calendar.getTimeInMillis();
        // Before 05:00 today, the target is simply today at 05:00.
        if (now >= activate) {
            long lastActivated = this.preferences.getLong("dralalio.launcher.key.LAST_ACTIVE_MORNING_MODE_END_DATE", 0L);
            if (now >= lastActivated) {
                calendar.set(11, 10);
                long deactivate = calendar.getTimeInMillis();
                // Example: at 07:00 with no earlier end stored (0), neither test holds, so the
                // start stays at 05:00 today and morning mode begins at once. If today's session
                // already ended at 06:00, or it is 11:00, the start moves to 05:00 tomorrow (field
                // 6 is DAY_OF_YEAR).
                if (lastActivated >= activate || now >= deactivate) {
                    calendar.add(6, 1);
                    calendar.set(11, 5);
                    activate = calendar.getTimeInMillis();
                }
            }
        }
        // A start time that has already passed creates the active task immediately; otherwise the
        // scheduler waits for onTick.
        if (activate <= System.currentTimeMillis()) {
            MorningModeDependencies deps = this.dependencies;
            this.pendingTask = new ScheduleState(activate, deps.context, deps.scope, deps.preferences, deps.tickSource, deps.container, deps.restrictions);
        } else {
            TraceLog.tree.log("Next morning mode activation scheduled for time=" + activate);
            this.nextActivation = activate;
            ((UsageStatsSource) source).listeners.add(this);
        }
    }
}
