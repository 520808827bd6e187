package app.launcher

import android.app.WallpaperManager
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity

/** The wallpaper screen's deferred value (kind 1): the system WallpaperManager the chosen wallpaper is set with. */
class ActivityTaskBody(val activity: WallpaperCollectionActivity, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = WallpaperManager.getInstance(activity)
}
