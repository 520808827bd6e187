package app.launcher

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import dralalio.launcher.util.SwitchCaseException
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.InstallException
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.ktx.requestAppUpdateInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Checks Play for a pending update, offers it as an immediate in-app update, and maps the flow's
 * activity result to an UpdateResponse.
 */
class AppUpdateManager(
    private val settings: PreferenceStore,
    private val events: EventDispatcher,
    val context: Context,
    @JvmField val scope: CoroutineScopeHolder,
    private val appUpdateManager: ActivityNavigator,
    @JvmField val preferences: SharedPreferences,
    private val listener: ProStore,
) {

    /**
     * Created on first use and not synchronized, so it must only be touched from one thread. Play's update service is
     * the host's: the setting dralalio.launcher.appupdate.stalenessdays points it at the library's own
     * FakeAppUpdateManager, which offers an update that many days stale.
     */
    val updateManager by lazy(LazyThreadSafetyMode.NONE) {
        System.getProperty("dralalio.launcher.appupdate.stalenessdays")?.let { days ->
            FakeAppUpdateManager(context).apply {
                setUpdateAvailable(Int.MAX_VALUE)
                setClientVersionStalenessDays(days.toInt())
            }
        } ?: AppUpdateManagerFactory.create(context)
    }

    suspend fun showUpdateTipIfNeeded() {
        if (settings.get("do_not_show_update_tip") == true) return
        // The tip is suppressed only when the stored value is exactly 909; an absent key reads as
        // 0 and allows it.
        if (preferences.getInt(UPDATE_TIP_DISMISSED, 0) == 909) return

        // The allowance check runs on the IO dispatcher, off the caller's thread.
        if (!withContext(Dispatchers.IO) { context.isUpdateTipAllowed }) return
        // Any failure to fetch update info silently skips the tip.
        val info = fetchAppUpdateInfo() ?: return

        if (info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE) return

        // Only offer the update once the installed version has been outdated for a while
        val stalenessDays = info.clientVersionStalenessDays() ?: return
        if (stalenessDays < 30) return

        events.dispatch(LauncherPrompt.NEW_UPDATE_AVAILABLE, UpdateAvailablePrompt(this, info))
    }

    suspend fun showUpdatePrompt(info: AppUpdateInfo?): UpdateResponse {
        // Waits for an activity first, since the update flow needs one to launch from.
        val activityRef = appUpdateManager.awaitWeakActivityReference()
        val manager = updateManager
        val activity = activityRef.get() ?: return UpdateResponse.FAILED_UPDATE

        if (info != null) {
            manager.startUpdateFlowForResult(
                info, activity,
                AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), UPDATE_REQUEST_CODE
            )
        }

        // With null info no flow is started, yet the result for the request code is still awaited.
        val result = appUpdateManager.delayedCheck(UPDATE_REQUEST_CODE)
        return when (result?.resultCode) {
            Activity.RESULT_OK -> UpdateResponse.ACCEPT_UPDATE
            Activity.RESULT_CANCELED -> UpdateResponse.DISMISS_UPDATE
            ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> UpdateResponse.FAILED_UPDATE
            else -> throw SwitchCaseException("Unexpected result code")
        }
    }

    /**
     * Runs the update flow from the update tip's button (UpdateClickJob, launched in [scope] by WallpaperPreviewTask
     * kind 5); a dismissed flow stores the dismissal value that hides the tip (UpdateAvailablePrompt.canHandle,
     * showUpdateTipIfNeeded).
     */
    suspend fun runUpdate(info: AppUpdateInfo?) {
        if (showUpdatePrompt(info) == UpdateResponse.DISMISS_UPDATE) {
            preferences.edit().putInt(UPDATE_TIP_DISMISSED, 909).apply()
        }
    }

    suspend fun fetchAppUpdateInfo(): AppUpdateInfo? {
        return try {
            updateManager.requestAppUpdateInfo()
        } catch (e: InstallException) {
            null
        } catch (e: Exception) {
            ErrorLogger.log(e)
            null
        }
    }

    companion object {
        private const val UPDATE_REQUEST_CODE = 5408

        private const val UPDATE_TIP_DISMISSED = "dralalio.launcher.key.UPDATE_TIP_DISMISSED"
    }
}
