package app.launcher

import androidx.activity.OnBackPressedCallback
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity

/** The wallpaper screen's back callback (kind 10): back collapses the expanded wallpaper. */
class WallpaperBackAction(
    val kind: Int,
    val activity: WallpaperCollectionActivity,
) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        activity.animateExpandedWallpaper()
    }
}
