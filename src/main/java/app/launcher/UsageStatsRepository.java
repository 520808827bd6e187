package app.launcher;

/**
 * The usage-stats source as the registry binds it (ServiceBindings' UsageStatsRepository binding;
 * SessionStoreFactory builds it as a UsageStatsSource, which callers cast it to). SettingsStore,
 * LauncherStartup and MorningModeScheduler receive it under this type.
 */
public interface UsageStatsRepository {
    /** The time apps were in the foreground within the range (UsageStatsItem's year total). */
    MillisValue getUsage(TimeRange range);
}
