/*
 * Checks runtime permissions and usage-stats access, and asks for permissions through the current
 * activity. checkPermissionState returns at once when a permission is held; otherwise it waits on
 * WeakActivityNotifier for an answer. requestGroupPermission turns that state into a Boolean. On a
 * permanent denial it also shows the permission group's explanation dialog through
 * openGroupSettings, which relies on the group names that getGroupDescription also maps. Listeners
 * are kept in one list with no duplicates, and other code reads that list.
 */
package app.launcher

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Process
import androidx.core.content.ContextCompat
import core.ErrorDialogTask
import dralalio.launcher.R
import dralalio.launcher.util.SwitchCaseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class PermissionChecker(
    val context: Context,
    val scope: AppRepository,
    val host: DialogManager,
    @JvmField val packageManager: PackageManager,
    @JvmField val dispatcher: AnalyticsTracker,
) : ConstantsHolder, PermissionManager {

    @JvmField val listeners = ArrayList<NotificationHost>()

    /** The registry's activity navigator: WeakActivityNotifier waits on it for the current activity to ask from. */
    val navigator: ActivityNavigator
        get() = ServiceLocator.koin().get<ActivityNavigator>()

    /**
     * Usage access is an app-op rather than a runtime permission, so it is read from AppOpsManager
     * for this process's uid and package. Any mode other than MODE_ALLOWED, including
     * MODE_DEFAULT, counts as no access.
     */
    val hasUsageAccess: Boolean
        get() {
            val manager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            // On Q and later the check goes through AppOpsApi.unsafeCheckOp. Earlier versions use
            // checkOpNoThrow, which names the op by its string.
            val result = if (BuildInfo.isQOrLater) {
                AppOpsApi.unsafeCheckOp(
                    appOpsManager = manager,
                    uid = Process.myUid(),
                    packageName = context.packageName,
                )
            } else {
                manager.checkOpNoThrow(
                    "android:get_usage_stats",
                    Process.myUid(),
                    context.packageName,
                )
            }
            return result == AppOpsManager.MODE_ALLOWED
        }

    /**
     * Returns true only when the permission is already granted or granted after asking. A one-time
     * denial or a timeout gives false, and a permanent denial shows the group dialog first and
     * then also gives false.
     */
    suspend fun requestGroupPermission(permission: String): Boolean =
        when (checkPermissionState(permission)) {
            PermissionState.GRANTED -> true
            PermissionState.DENIED_ONCE -> false
            PermissionState.DENIED_PERMANENTLY -> {
                // Only these five permissions have a group. Any other permission that reaches a
                // permanent denial throws SwitchCaseException, while granted or once-denied
                // permissions of any name never reach this mapping.
                val group = when (permission) {
                    "android.permission.BLUETOOTH_CONNECT" -> "android.permission-group.NEARBY_DEVICES"
                    "android.permission.POST_NOTIFICATIONS" -> "android.permission-group.NOTIFICATIONS"
                    "android.permission.ACCESS_COARSE_LOCATION" -> "android.permission-group.LOCATION"
                    "android.permission.READ_CALENDAR" -> "android.permission-group.CALENDAR"
                    "android.permission.READ_CONTACTS" -> "android.permission-group.CONTACTS"
                    else -> throw SwitchCaseException(permission)
                }
                openGroupSettings(group)
                false
            }
        }

    /**
     * Unknown groups, including any group not produced by the mapping above, fall back to a
     * generic text instead of throwing.
     */
    override fun getGroupDescription(group: String): CharSequence = context.getText(
        when (group) {
            "android.permission-group.CONTACTS" -> R.string.permission_details_contacts
            "android.permission-group.CALENDAR" -> R.string.permission_details_calendar
            "android.permission-group.LOCATION" -> R.string.permission_details_location
            "android.permission-group.NOTIFICATIONS" -> R.string.permission_details_send_notifications
            "android.permission-group.NEARBY_DEVICES" -> R.string.permission_details_nearby_devices
            else -> R.string.permission_details_unknown
        }
    )

    fun addListener(listener: NotificationHost) {
        // Listeners are compared with equals, so adding an equal listener twice keeps a single
        // entry.
        if (!listeners.contains(listener)) {
            listeners += listener
        }
    }

    /**
     * Checks without prompting the user, and serves as the fast path of checkPermissionState.
     */
    fun isPermissionGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * A held permission returns GRANTED without creating the notifier. If the notifier's block
     * itself returns null, that counts the same as a timeout and becomes DENIED_ONCE.
     */
    suspend fun checkPermissionState(permission: String): PermissionState {
        val granted = isPermissionGranted(permission)
        if (granted) {
            return PermissionState.GRANTED
        }
        // Waits up to ten seconds for an answer; no answer counts as a one-time denial.
        return withTimeoutOrNull(10_000, WeakActivityNotifier(this@PermissionChecker, permission, null) as suspend CoroutineScope.() -> PermissionState?)
            ?: PermissionState.DENIED_ONCE
    }

    /**
     * The group's icon and label are loaded on the IO dispatcher; they are then passed to the error
     * dialog task together with the group.
     */
    suspend fun openGroupSettings(permissionsGroup: String?) {
        // permissionsGroup may be null and is passed unchanged to both the loader and the dialog
        // task. The dialog below is shown only after the loader has finished.
        val result = withContext(Dispatchers.IO, PermissionGroupLoader(this@PermissionChecker, permissionsGroup, null) as suspend CoroutineScope.() -> IconLabel)
        // The dialog is shown through the host given to the constructor.
        DialogController.showDialog(host, ErrorDialogTask(result, this@PermissionChecker, permissionsGroup, 4))
    }

    /** Java callers (WidgetSettingsManager, CalendarWidget, ContextHolder2, PermissionResultListener) read the list this way. */
    fun getListeners(): ArrayList<NotificationHost> = listeners

    companion object
}
