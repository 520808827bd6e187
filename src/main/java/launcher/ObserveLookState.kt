package launcher

import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import app.launcher.ThemeListener
import app.launcher.WallpaperListener

/**
 * Keeps LookState's cached "home is dark" flag (CACHED_IS_HOME_IN_DARK_MODE, `cachedHomeInDarkMode`, `darkMode`) in step with
 * the night mode LookState sets: once at start, then after every theme or wallpaper colour update it posts.
 */
fun observeLookState(state: LookState) {
    val refresh = {
        val dark = when (AppCompatDelegate.getDefaultNightMode()) {
            AppCompatDelegate.MODE_NIGHT_YES -> true
            AppCompatDelegate.MODE_NIGHT_NO -> false
            else -> (state.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }
        if (state.cachedHomeInDarkMode.getAndSet(dark) != dark) {
            state.prefs.edit().putBoolean("dralalio.launcher.key.CACHED_IS_HOME_IN_DARK_MODE", dark).apply()
            state.darkMode.postValue(dark)
        }
    }
    refresh()
    state.updates.register(object : ThemeListener, WallpaperListener {
        override fun onThemeChanged() = refresh()
        override fun onWallpaperChanged() = refresh()
    })
}
