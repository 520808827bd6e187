/*
 * Suspending call that reloads the wallpapers of the given collection activity.
 */
package app.launcher

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity

class WallpaperCollectionRefresh(val activity: WallpaperCollectionActivity) {

    suspend fun refresh() {
        activity.loadWallpapers()
    }
}
