package app.launcher

import android.Manifest

/**
 * ConfirmAction case 0, the OK button of the calendar agenda tip (SettingsDispatcher selector 3,
 * shown by WidgetSettingsManager.loadCalendarEvents): marks the tip seen (onboarding flag 2, the
 * flag its cancel button sets too), asks for the calendar permission as CalendarPermissionTask does
 * (granted: calendar events on unless they already are, the calendar onboarding finished, the sheet
 * closed) and, once granted, loads the calendar events.
 */
suspend fun AppServices.confirm(manager: WidgetSettingsManager, sheet: SimpleDialogSheet) {
    (featureFlags as OnboardingManager).setFlag(true, 2L)
    val enabled = preferences.getBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false)
    CalendarPermissionTask(this, enabled, sheet).invoke()
    if (permissionHost.isPermissionGranted(Manifest.permission.READ_CALENDAR)) {
        manager.loadCalendarEvents()
    }
}
