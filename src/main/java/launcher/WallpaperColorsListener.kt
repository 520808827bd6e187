package launcher

import android.app.WallpaperColors
import android.app.WallpaperManager

/**
 * LookState's wallpaper colors listener (Android 8.1+): new wallpaper colors refresh the stored colors
 * and the background, as the wallpaper-changed broadcast does on older releases.
 */
class WallpaperColorsListener(val lookState: LookState) : WallpaperManager.OnColorsChangedListener {
    override fun onColorsChanged(colors: WallpaperColors?, which: Int) {
        lookState.refreshColors(true, false, colors)
    }
}
