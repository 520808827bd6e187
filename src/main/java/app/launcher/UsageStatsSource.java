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

}
