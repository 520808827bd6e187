/*
 * Casts the background scope value to EventTracker and awaits process().
 */
package app.launcher

import dralalio.launcher.settings.SettingsActivity

suspend fun settingsActivityJob(activity: SettingsActivity) {
  (activity.backgroundScope.value as EventTracker).process()
}
