package launcher

import android.content.SharedPreferences

/**
 * LookState's stored refresh setting: whether a color refresh is silent (it then neither restarts activities nor
 * reloads the drawer). The key is guessed; no file writes it yet, so refreshes are not silent by default.
 */
object RefreshSettings {
    const val KEY_SILENT_REFRESH = "dralalio.launcher.key.SILENT_COLOR_REFRESH"

    @JvmStatic
    fun isSilentRefresh(prefs: SharedPreferences): Boolean = prefs.getBoolean(KEY_SILENT_REFRESH, false)
}
