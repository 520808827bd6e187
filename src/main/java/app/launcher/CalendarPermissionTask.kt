/*
 * Asks for the calendar permission group and, only when it is granted, refreshes calendar events
 * and dismisses the sheet; a denial changes nothing.
 */
package app.launcher

import android.Manifest

class CalendarPermissionTask(
    private val owner: AppServices,
    private val enableSync: Boolean,
    private val onGranted: SimpleDialogSheet
) {
    suspend fun invoke() {
        val granted = owner.permissionHost.requestGroupPermission(Manifest.permission.READ_CALENDAR)
        if (granted) {
            // The events-enabled preference is written as true only when enableSync is false.
            if (!enableSync) {
                AudioStreamMapper.save(
                    owner.preferences,
                    "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED",
                    true
                )
            }
            owner.calendarEvents.refresh(true, 1L)
            onGranted.dismiss()
        }
    }
}
