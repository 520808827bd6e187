/*
 * Hands the dark and light flags and wallpaper colors, fixed at construction, to LookState when
 * run is called.
 */
package app.launcher

import android.app.WallpaperColors
import launcher.LookState

// Обновляет палитру по цветам обоев через LookState.
internal class WallpaperColorsTask(
    private val lookState: LookState,
    private val isDark: Boolean,
    private val isLight: Boolean,
    private val colors: WallpaperColors
) {
    suspend fun run() {
        // Flags go in constructor order, isDark before isLight.
        lookState.applyWallpaperColors(isDark, isLight, colors)
    }
}
