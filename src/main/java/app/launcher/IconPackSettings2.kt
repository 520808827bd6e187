/*
 * Drives icon pack style choices through dialogs and stores them in SharedPreferences.
 * isCustomBackgroundEnabled shows a prompt and combines its answer with the subscription check.
 * saveIconPackStyle asks for background type, stroke width and fill type in that order, passing
 * each one's stored value.
 */
package app.launcher

import android.content.SharedPreferences
import androidx.core.content.edit
import dralalio.launcher.dialog.DialogManagerImpl

class IconPackSettings2(
    private val scope: DialogManager,
    private val prefs: SharedPreferences,
    private val settingsDefaults: IconPackInit,
    @JvmField val dialogManager: IconStore,
    private val iconPackRepository: AppMapHolder,
    private val dispatcherProvider: IconModel,
    @JvmField val packLoader: PreviewFeature,
    private val featureFlags: ProBadgeTracker,
    loader: IconLoader2
) {

    /**
     * The cast requires loader to be a HostImpl; any other IconLoader2 throws ClassCastException
     * during construction.
     */
    @JvmField val lifecycleScope = (loader as HostImpl).getOrCreateSpec()

    suspend fun isCustomBackgroundEnabled(): Boolean {
        val enabled = featureFlags.hasSubscription()
        // The prompt is shown either way; enabled is also passed into it.
        val result = scope.getSelectedOption(DialogPrompt(enabled, this, 1))

        // Only a confirmed dialog counts, and only while the subscription is active
        return result == DialogButton.POSITIVE && enabled
    }

    suspend fun saveIconPackStyle() {
        // A missing key reads as 0; scope must be a DialogManagerImpl or the cast throws.
        var selectedOptions = (scope as DialogManagerImpl).showOptions(OptionsLambda(prefs.getInt("dralalio.launcher.key.NLD_ICON_PACK_BACKGROUND_TYPE", 0), 1))

        // An empty result skips the write and keeps the old value; otherwise only the first
        // element, converted by toInt, is stored.
        if (!selectedOptions.isEmpty()) {
            val value = selectedOptions.first().toInt()

            prefs.edit {
                putInt("dralalio.launcher.key.NLD_ICON_PACK_BACKGROUND_TYPE", value)
            }
        }

        selectedOptions = (scope as DialogManagerImpl).showOptions(OptionsLambda(prefs.getInt("dralalio.launcher.key.NLD_ICON_PACK_STROKE_WIDTH", 0), 3))

        if (!selectedOptions.isEmpty()) {
            val value = selectedOptions.first().toInt()

            prefs.edit {
                putInt("dralalio.launcher.key.NLD_ICON_PACK_STROKE_WIDTH", value)
            }
        }

        // This write does not depend on whether the two earlier prompts saved anything.
        selectedOptions = (scope as DialogManagerImpl).showOptions(OptionsLambda(prefs.getInt("dralalio.launcher.key.NLD_ICON_PACK_FILL_TYPE", 0), 2))

        if (!selectedOptions.isEmpty()) {
            val value = selectedOptions.first().toInt()

            prefs.edit {
                putInt("dralalio.launcher.key.NLD_ICON_PACK_FILL_TYPE", value)
            }
        }
    }

}
