package app.launcher

import android.app.WallpaperManager
import dralalio.launcher.dialog.DialogManagerImpl
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import dralalio.launcher.theming.wallpapers.WallpaperInfo

/**
 * When collections are enabled, lets the user pick a collection first; an
 * empty pick only updates the two buttons and stops. Then runs the wallpaper
 * task with the picked collection (or none).
 */
internal suspend fun wallpaperCollectionContinuation(
    activity: WallpaperCollectionActivity,
    info: WallpaperInfo,
    manager: WallpaperManager,
) {
    // This stays null when collections are disabled, so the task then runs without a collection.
    var selectedCollection: Int? = null
    if (LauncherFlags.collectionsEnabled) {
        val dialogManager = activity.getDialogManager() as DialogManagerImpl
        val collectedWallpapers = dialogManager.showPicker(WallpaperCollectionPicker)
        // An empty pick never reaches the wallpaper task; only the two buttons are updated.
        if (collectedWallpapers.isEmpty()) {
            activity.primaryFab.cLf8MHcjy7LcWarPtBm0lGk()
            activity.secondaryFab.cLf8MHcjy7LcWarPtBm0lGk()
            return
        }
        // This is only reached with a non-empty pick.
        selectedCollection = kXrtwO3Tumd0CH7LGvLK08yHd.DKAVd4q1vTtdkVKpsF(collectedWallpapers)
    }
    // Both skipped paths converge here except the empty-pick return.
    withContext(hOjeSTTyYojXQ.UKGuIMMaA9G03, WallpaperOverridesPage(activity, info, manager, selectedCollection, null))
}
