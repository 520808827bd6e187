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

    /** The screen's ticks: screen on is an interactive tick, screen off a non-interactive one (NonInteractiveTimeCallback), at the broadcast's time. */
    public final android.content.BroadcastReceiver screenReceiver = new android.content.BroadcastReceiver() {
        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            boolean on = android.content.Intent.ACTION_SCREEN_ON.equals(intent.getAction());
            long now = System.currentTimeMillis();
            for (FrameUpdater listener : listeners) {
                if (on) {
                    listener.onTick(FrameState.INTERACTIVE, now);
                } else {
                    NonInteractiveTimeCallback.INSTANCE.transform(listener);
                }
            }
        }
    };

    public final android.content.Context context;
    public final ColorStore colorStore;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final SessionService sessionService;
    public final dralalio.launcher.savesystem.Database database;

    /**
     * Made at start (LauncherStartup) by SessionStoreFactory: from then on the screen's on and off broadcasts tick the
     * listeners.
     */
    public UsageStatsSource(android.content.Context context, ColorStore colorStore, kotlinx.coroutines.CoroutineScope scope,
                            SessionService sessionService, dralalio.launcher.savesystem.Database database) {
        this.context = context;
        this.colorStore = colorStore;
        this.scope = scope;
        this.sessionService = sessionService;
        this.database = database;
        android.content.IntentFilter filter = new android.content.IntentFilter(android.content.Intent.ACTION_SCREEN_ON);
        filter.addAction(android.content.Intent.ACTION_SCREEN_OFF);
        androidx.core.content.ContextCompat.registerReceiver(context, screenReceiver, filter, androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /** The time apps were in the foreground within the range (UsageStatsManager's aggregated stats; AppActionHandler.scheduleRefresh). */
    public final MillisValue queryUsage(TimeRange range) {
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

    /**
     * The usage within the range, as a suspend member (UsageStatsCollectContinuation is its frame); the query runs on the
     * calling thread, so it returns at once.
     */
    public final Object collect(TimeRange range, kotlin.coroutines.Continuation completion) {
        return queryUsage(range);
    }

    /**
     * The usage within the range ({@link #queryUsage}); without usage access the refusal is logged and null comes
     * back. A suspend member that returns at once (SuspendLambdaState is its frame).
     */
    public final Object execute(TimeRange range, kotlin.coroutines.Continuation completion) {
        try {
            return queryUsage(range);
        } catch (SecurityException e) {
            ErrorLogger.log(e);
            return null;
        }
    }

    /** The repository's usage query: {@link #queryUsage}. */
    @Override
    public final MillisValue getUsage(TimeRange range) {
        return queryUsage(range);
    }
}
