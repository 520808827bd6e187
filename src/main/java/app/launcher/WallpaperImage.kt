package app.launcher

import android.app.WallpaperManager
import android.graphics.drawable.BitmapDrawable
import coil.ImageLoader
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import dralalio.launcher.theming.wallpapers.WallpaperInfo
import java.io.FileInputStream

/**
 * Sets the picked wallpaper's full image on the [flags] targets (null: home and lock screen). The image is read from
 * Coil's disk cache, where the expanded view's request stores it under the wallpaper's path; if it isn't there yet,
 * the bitmap the expanded view shows is used. Runs on the IO dispatcher (WallpaperApplier.kt).
 */
internal fun WallpaperCollectionActivity.applyWallpaperImage(
    wallpaper: WallpaperInfo,
    wallpaperManager: WallpaperManager,
    flags: Int?
) {
    val which = flags ?: (WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK)
    val snapshot = wallpaper.path?.let { ImageLoader(this).diskCache?.openSnapshot(it) }
    if (snapshot != null) {
        snapshot.use {
            FileInputStream(it.data.toFile()).use { stream -> JobSchedulerHelper.setWallpaper(wallpaperManager, stream, which) }
        }
        return
    }
    val bitmap = (expandedWallpaperView.drawable as? BitmapDrawable)?.bitmap ?: return
    wallpaperManager.setBitmap(bitmap, null, true, which)
}
