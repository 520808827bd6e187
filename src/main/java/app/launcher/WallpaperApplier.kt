/*
 * Applies a collection wallpaper. It posts progress state 2, runs applyWallpaperImage on the IO
 * dispatcher, then posts state 3 and finishes the activity. withContext suspends until the IO work
 * is done, so the activity finishes only after the wallpaper is applied.
 */
package app.launcher

import android.app.WallpaperManager
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import dralalio.launcher.theming.wallpapers.WallpaperInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WallpaperCollectionActivity.applyWallpaper(
    wallpaper: WallpaperInfo,
    wallpaperManager: WallpaperManager,
    flags: Int?
) {
    progressBar.post(ProgressBarTask(progressBar, 2))
    withContext(Dispatchers.IO) {
        applyWallpaperImage(wallpaper, wallpaperManager, flags)
    }
    progressBar.post(ProgressBarTask(progressBar, 3))
    finish()
}
