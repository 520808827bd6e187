package app.launcher;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The registry's usage-stats source (the UsageStatsRepository binding, built by SessionStoreFactory).
 * Its [listeners] are the FrameUpdaters told of each screen-state tick (MorningModeScheduler adds
 * itself while an activation is scheduled and removes itself when morning mode is cancelled).
 */
public final class UsageStatsSource implements UsageStatsRepository {
    public final List<FrameUpdater> listeners = new CopyOnWriteArrayList<>();

    /** The time apps were in the foreground within the range (UsageStatsManager's aggregated stats; AppActionHandler.scheduleRefresh). */
    public final MillisValue queryUsage(TimeRange range) {
        android.content.Context context = (android.content.Context) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(android.content.Context.class), null);
        android.app.usage.UsageStatsManager manager = (android.app.usage.UsageStatsManager) context.getSystemService(android.content.Context.USAGE_STATS_SERVICE);
        long total = 0L;
        if (manager != null) {
            for (android.app.usage.UsageStats stats : manager.queryAndAggregateUsageStats(range.startMs, range.endMs).values()) {
                total += stats.getTotalTimeInForeground();
            }
        }
        return new MillisValue(total);
    }

    /** OveruseSurveyTask's name for queryUsage. */
    public final MillisValue fetchUsage(TimeRange range) {
        return queryUsage(range);
    }
}
