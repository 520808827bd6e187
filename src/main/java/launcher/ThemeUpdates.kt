package launcher

import app.launcher.ThemeListener
import app.launcher.WallpaperListener
import java.util.concurrent.CopyOnWriteArrayList

/** A change LookState posts to its listeners. */
sealed class ThemeUpdate

/** The wallpaper colors changed (WallpaperListener.onWallpaperChanged). */
object WallpaperColorsUpdate : ThemeUpdate()

/** The dark-text mode was set (ThemeListener.onThemeChanged). */
object DarkTextUpdate : ThemeUpdate()

/**
 * LookState's listeners (HomeStateMachine, IconPackManager2), each kept once: a posted update reaches
 * every listener of the matching kind.
 */
class ThemeUpdates {
    val listeners = CopyOnWriteArrayList<Any>()

    fun register(listener: Any) {
        listeners.addIfAbsent(listener)
    }

    fun addListener(listener: Any) = register(listener)

    fun post(update: ThemeUpdate) {
        for (listener in listeners) {
            when (update) {
                WallpaperColorsUpdate -> (listener as? WallpaperListener)?.onWallpaperChanged()
                DarkTextUpdate -> (listener as? ThemeListener)?.onThemeChanged()
            }
        }
    }
}
