package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * One active morning mode session (MorningModeScheduler's pendingTask), from its start time until
 * cancelMorningMode ends it: the session's job (cancelled at the end), and what the end needs to
 * record the session as an Activity row (ScheduleCheckSuspend).
 */
public final class ScheduleState {
    public final long start;
    public final Context context;
    public final CoroutineScope scope;
    public final SharedPreferences preferences;
    public final UsageStatsSource tickSource;
    public final AppDependencies container;
    public final PreferenceStore restrictions;
    // The session's job: a child of the scope's job, cancelled when the session ends.
    public final Job job;
    // The home clock (ClockWidget) whose time-zone offset the recorded row carries.
    public final ClockSource clock;
    public final ActivityDao dao;

    public ScheduleState(long start, Context context, CoroutineScope scope, SharedPreferences preferences,
            UsageStatsSource tickSource, AppDependencies container, PreferenceStore restrictions) {
        this.start = start;
        this.context = context;
        this.scope = scope;
        this.preferences = preferences;
        this.tickSource = tickSource;
        this.container = container;
        this.restrictions = restrictions;
        this.job = JobKt.Job((Job) scope.getCoroutineContext().get(Job.Key));
        this.clock = (ClockSource) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(ClockSource.class), null);
        this.dao = container.database instanceof Database
                ? ((Database) container.database).activityDao() : new ActivityDao(container.database);
        TraceLog.tree.log("Morning mode started at time=" + start);
    }
}
