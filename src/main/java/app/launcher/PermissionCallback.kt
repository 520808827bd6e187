package app.launcher

import kotlin.coroutines.Continuation
import launcher.IconLoader

/**
 * The icon assistant dialogs' button callbacks: kind 0 ("review changes" after icons were applied) opens the screen of
 * the pack's icons; kind 1 ("continue" in the privacy dialog) turns the icon assistant on and stores since when.
 */
class PermissionCallback(
    val loader: IconLoader,
    val screenHost: ScreenHost,
    completion: Continuation<*>?,
    val kind: Int
) : DialogCallback {
    override fun invoke(sheet: Any?, view: Any?, completion: Any?): Any? {
        when (kind) {
            0 -> loader.observeIconPacks(screenHost)
            else -> loader.sharedPreferences.edit()
                .putBoolean("dralalio.launcher.key.ICON_ASSISTANT_ENABLED", true)
                .putLong("dralalio.launcher.key.ICON_ASSISTANT_ENABLED_DATE", System.currentTimeMillis())
                .apply()
        }
        return Unit
    }
}
