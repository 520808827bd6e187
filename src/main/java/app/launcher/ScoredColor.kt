package app.launcher

import androidx.core.graphics.ColorUtils

/**
 * A wallpaper seed color scored for the theme: its priority (primary 1, secondary 0.9, tertiary 0.8), its hue distance
 * (0..1) from the system palette and its saturation. Higher scores win; grey colors are not usable.
 */
class ScoredColor(
    val c: Int,
    val priority: Float,
    val hueDistance: Float,
    val saturation: Float
) : Comparable<ScoredColor> {
    val color: Int get() = c

    /** Priority, weighted by how saturated the color is and how near the system palette's hue it lies. */
    val score: Float get() = priority * saturation * (1f - hueDistance)

    /** A color with too little saturation (near grey) makes no accent. */
    val isUsable: Boolean get() = saturation >= MIN_SATURATION

    /** Already readable as an accent on a light background (text contrast against white), so it is kept as is. */
    val isContrastSafe: Boolean get() = ColorUtils.calculateContrast(ColorUtils.setAlphaComponent(c, 255), WHITE) >= MIN_CONTRAST

    override fun compareTo(other: ScoredColor): Int = score.compareTo(other.score)

    companion object {
        private const val MIN_SATURATION = 0.15f
        private const val MIN_CONTRAST = 4.5
        private const val WHITE = -0x1
    }
}
