package app.launcher;

/**
 * The session store the registry hands SettingsStore (SessionStoreFactory builds it as a
 * UsageStatsSource). No member is called through this type.
 */
public interface SessionStore {
}
