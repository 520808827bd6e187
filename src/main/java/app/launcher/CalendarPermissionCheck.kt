/*
 * Refreshes the calendar event store once the repository grants the READ_CALENDAR permission
 * group.
 */
package app.launcher

import android.Manifest.permission.READ_CALENDAR

private suspend fun CalendarAdapter.checkCalendarPermission() {
        if ((dataRepository as PermissionChecker).requestGroupPermission(READ_CALENDAR)) {
            eventStore.refresh()
        }
    }
