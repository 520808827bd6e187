package app.launcher;

/**
 * A type the registry hands out under this name; FeedStore implements it and callers cast it to
 * FeedStore, AnalyticsSettingsImpl or DefaultAnalyticsSettings, or only pass it on. No member is
 * called through this type.
 */
public interface AnalyticsSettings {
}
