/*
 * Decides whether a ThemeOutput must be rebuilt for the current wallpaper, and saves the wallpaper
 * id and palette reference colour that produced it. It reads those values once, at construction,
 * and falls back to -1 or 0 when the build flags turn the features off. pickPaletteColor chooses
 * among a seed's colours by hue closeness to a sample colour.
 */
package app.launcher

import android.app.WallpaperColors
import android.app.WallpaperManager
import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.abs

class WallpaperPalette(
    val wallpaperManager: WallpaperManager,
    val force: Boolean,
    val colors: WallpaperColors?,
    val prefs: SharedPreferences,
    val context: Context
) {
    val savedWallpaperId = prefs.getInt(KEY_WALLPAPER_ID, -1)
    val wallpaperId =
        if (BuildFlags.hasWallpaperId)
            AndroidUtils.getWallpaperId(wallpaperManager)
        else -1
    val paletteReferenceColor =
        if (BuildFlags.hasMaterialYou)
            prefs.getInt(KEY_MATERIAL_YOU_PALETTE_REFERENCE_COLOR, 0)
        else 0
    val currentPaletteColor =
        if (BuildFlags.hasMaterialYou)
            PaletteReferenceResolver.currentReferenceColor(context)
        else 0

    /**
     * Skips work and returns null only when not forced, the id is known and matches the saved one,
     * and the reference colour is unchanged. An id of -1 therefore always recomputes.
     */
    suspend fun saveSettings(): ThemeOutput? = if (
        !force
        && wallpaperId == savedWallpaperId
        && wallpaperId != -1
        && paletteReferenceColor == currentPaletteColor
    ) null else withContext(Dispatchers.Default) {
        ThemeOutput.fromPalette(this@WallpaperPalette)
    }?.also {
        // Settings are written only for a non-null result, so a null result leaves the saved state
        // as it was.
        val editor = prefs.edit()
        editor.putInt(KEY_WALLPAPER_ID, wallpaperId)
        editor.putInt(KEY_MATERIAL_YOU_PALETTE_REFERENCE_COLOR, currentPaletteColor)
        editor.apply()
    }

    /**
     * Picks the best-scoring seed color; unless it is already suitable, it is replaced by the
     * shade of [sampleColors] that matches its contrast level.
     */
    fun pickPaletteColor(
        seed: PaletteSeed,
        sampleColors: IntArray
    ): Int? {
        // Entries are passed to context.getColor, so they are colour resource ids. The middle one
        // is the hue reference, and the ladder below reads indices 0 to 8.
        val paletteColor = sampleColors[sampleColors.size / 2]
        val paletteHsv = FloatArray(3)
        ColorConversions.colorToHsl(context.getColor(paletteColor), paletteHsv)
        val candidates = mutableListOf<ScoredColor>()

        val c = seed.primary
        val hsv = FloatArray(3)
        ColorConversions.colorToHsl(c, hsv)
        candidates += ScoredColor(
            c = c,
            priority = 1f,
            hueDistance = hueDistance(hsv[0], paletteHsv[0]),
            saturation = hsv[1]
        )
        // The tertiary colour is scored only when a secondary colour exists.
        seed.secondary?.let {
            ColorConversions.colorToHsl(it, hsv)
            candidates += ScoredColor(
                c = it,
                priority = 0.9f,
                hueDistance = hueDistance(hsv[0], paletteHsv[0]),
                saturation = hsv[1]
            )
            seed.tertiary?.let {
                ColorConversions.colorToHsl(it, hsv)
                candidates += ScoredColor(
                    c = it,
                    priority = 0.8f,
                    hueDistance = hueDistance(hsv[0], paletteHsv[0]),
                    saturation = hsv[1]
                )
            }
        }

        // Unusable candidates are dropped. If none remain the result is null; otherwise the
        // highest by ScoredColor ordering wins.
        return candidates
            .filter { it.isUsable }
            .takeIf { it.isNotEmpty() }
            ?.maxWith { a, b -> a.compareTo(b) }
            ?.let {
                if (it.isContrastSafe)
                    it.color
                else {
                    val contrast =
                        ColorContrast.compute(it.color).value
                    // Higher contrast maps to a lower index. For example, 0.65 fails 0.7 but
                    // passes 0.6, which picks sampleColors[3]. Above 0.95, or at 0.11 and below,
                    // the candidate's own colour is returned.
                    when {
                        contrast > 0.95 -> null
                        contrast > 0.87 -> sampleColors[0]
                        contrast > 0.8 -> sampleColors[1]
                        contrast > 0.7 -> sampleColors[2]
                        contrast > 0.6 -> sampleColors[3]
                        contrast > 0.53 -> sampleColors[4]
                        contrast > 0.44 -> sampleColors[5]
                        contrast > 0.36 -> sampleColors[6]
                        contrast > 0.27 -> sampleColors[7]
                        contrast > 0.11 -> sampleColors[8]
                        else -> null
                    }?.let { ColorHelper.resolveColor(context, it) } ?: it.color
                }
            }
    }

    companion object {
        private const val KEY_WALLPAPER_ID = "dralalio.launcher.key.WALLPAPER_ID"
        private const val KEY_MATERIAL_YOU_PALETTE_REFERENCE_COLOR =
            "dralalio.launcher.key.MATERIAL_YOU_PALETTE_REFERENCE_COLOR"

        @JvmStatic
        fun hueDistance(h1: Float, h2: Float): Float {
            // Hue difference taken the short way round the circle, scaled to 0..1. For example,
            // 350 and 10 give min(20, 340) / 180 ≈ 0.11.
            val diff = h1 - h2
            val circularDistance = minOf(360f - abs(diff), abs(diff))
            return circularDistance / 180f
        }
    }
}
