/*
 * Immutable bundle of a Context, SharedPreferences, two settings stores, a WidgetStateStore and an
 * EventTracker, so they can be passed around as one value. The constructor only stores each
 * argument; it does no null checks and no copying.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import launcher.WidgetStateStore;

public final class AnalyticsComponents {
  public final Context context;
  public final SharedPreferences preferences;
  public final PreferenceStore settingsStore;
  public final WidgetStateStore analyticsLogger;
  public final SettingsStore3 remoteConfig;
  public final EventTracker eventTracker;

  public AnalyticsComponents(
      Context context,
      SharedPreferences preferences,
      PreferenceStore settingsStore,
      WidgetStateStore analyticsLogger,
      SettingsStore3 remoteConfig,
      EventTracker eventTracker) {
    this.context = context;
    this.preferences = preferences;
    this.settingsStore = settingsStore;
    this.analyticsLogger = analyticsLogger;
    this.remoteConfig = remoteConfig;
    this.eventTracker = eventTracker;
  }
}
