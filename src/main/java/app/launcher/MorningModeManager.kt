/*
 * Handles turning Morning Mode on and off. requestMorningMode checks device policy and then shows
 * a confirmation dialog. setMorningModeEnabled stores the choice in shared preferences once any
 * needed notification permission is granted. Both dialog calls cast their manager to
 * DialogManagerImpl, so any other implementation throws ClassCastException.
 */
package app.launcher

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogManagerImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Manages Morning Mode.
 */
class MorningModeManager(
    private val dialogHost: DialogManager,
    private val schedule: MorningModeScheduler,
    private val prefs: SharedPreferences,
    private val permissionChecker: ConstantsHolder,
    private val onboardingManager: ConsentState,
    private val wellbeingManager: UploadState,
    private val context: Context
) {

    /**
     * Shows a dialog to confirm Morning Mode activation.
     */
    fun requestMorningMode(scope: CoroutineScope) {
        // Only an explicit true blocks the request; a missing or false policy entry lets it
        // continue.
        if (schedule.devicePolicy["disallow_morning_mode"] == true) {
            Toast.makeText(context, R.string.error_unknown, Toast.LENGTH_SHORT).show()
            return
        }

        // The allow flag is written before the dialog is shown, so it stays true even if the user
        // then cancels.
        if (!schedule.isMorningModeAllowed) {
            PrefUtils.putBoolean(prefs, "dralalio.launcher.key.ALLOW_MORNING_MODE", true)
        }

        (dialogHost as DialogManagerImpl).show(
            MorningModeConfirmation(this, scope)
        )
    }

    /**
     * Disabling skips every check and only writes false.
     */
    suspend fun setMorningModeEnabled(enable: Boolean) {
        if (enable) {
            if (FeatureFlags.requiresNotificationPermission) {
                if (!(permissionChecker as PermissionChecker).isPermissionGranted(POST_NOTIFICATIONS)) {
                    val fail = !permissionChecker.requestGroupPermission(POST_NOTIFICATIONS)
                    // If the permission is refused, the method returns before the preference is
                    // written, so Morning Mode stays off.
                    if (fail) {
                        return
                    }
                }
            }
        }

        // The privacy sheet is only shown here and not awaited, so the enable flag below is saved
        // whether or not the user opts in.
        if (enable && !wellbeingManager.isOptedIn()) {
            (onboardingManager.dialogManager as DialogManagerImpl).showSheet(
                PrivacyDialogLambda(
                    R.string.morning_mode_join_wellbeing_initiative,
                    0,
                    onboardingManager
                )
            )
        }

        PrefUtils.putBoolean(prefs, "dralalio.launcher.key.ENABLE_MORNING_MODE", enable)
    }
}
