package app.launcher;

/**
 * A type the registry hands out under this name; callers cast it to the class that does the work
 * (IconSizeManager, AnalyticsTrackerImpl) or only pass it on. No member is called through this
 * type.
 */
public interface AnalyticsTracker {
}
