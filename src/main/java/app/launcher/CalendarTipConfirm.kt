package app.launcher

import android.Manifest

/**
 * ConfirmAction case 0, the OK button of the calendar agenda tip (SettingsDispatcher selector 3,
 * shown by WidgetSettingsManager.loadCalendarEvents): marks the tip seen (onboarding flag 2, the
 * flag its cancel button sets too), closes the sheet, asks for the calendar permission and, once
 * granted, loads the calendar events.
 */
suspend fun AppServices.confirm(manager: WidgetSettingsManager, sheet: SimpleDialogSheet) {
    (featureFlags as OnboardingManager).setFlag(true, 2L)
    sheet.dismiss()
    val checker = constantsHolder as PermissionChecker
    if (checker.requestGroupPermission(Manifest.permission.READ_CALENDAR)) {
        manager.loadCalendarEvents()
    }
}
