package app.launcher;

/**
 * A registry single (ResultFactory builds it from the scope's AppState, SettingsHolder, KeyHandler
 * and AnalyticsSettings; ViewHolderConfig holds it). It has no members yet: its constructor and
 * members come with the files that build it and read it (ResultFactory).
 */
public class EventDispatcher2 {
}
