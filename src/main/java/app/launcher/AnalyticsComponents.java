package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Groups the objects the analytics code needs so they travel as one value; every field is set once
 * in the constructor and never reassigned.
 */
public final class AnalyticsComponents {
  public final Context context;
  public final SharedPreferences preferences;
  public final PreferenceStore settingsStore;
  public final LauncherModel analyticsLogger;
  public final RemoteConfig remoteConfig;
  public final EventTracker eventTracker;

  public AnalyticsComponents(
      Context context,
      SharedPreferences preferences,
      PreferenceStore settingsStore,
      LauncherModel analyticsLogger,
      RemoteConfig remoteConfig,
      EventTracker eventTracker) {
    this.context = context;
    this.preferences = preferences;
    this.settingsStore = settingsStore;
    this.analyticsLogger = analyticsLogger;
    this.remoteConfig = remoteConfig;
    this.eventTracker = eventTracker;
  }
}
