package app.launcher

import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

/**
 * The colours a header takes from an icon (ApplyTintCoroutine's applyTint): second, the icon's average colour over its
 * opaque pixels (the background tint; grey when the icon has none); first, a text colour that reads on it (white, or
 * darker until the contrast is 4.5:1).
 */
fun extractColors(drawable: Drawable): Pair<Int, Int> {
    val bitmap = drawable.toBitmap(32, 32)
    var red = 0L
    var green = 0L
    var blue = 0L
    var count = 0
    for (y in 0 until bitmap.height) {
        for (x in 0 until bitmap.width) {
            val pixel = bitmap.getPixel(x, y)
            if (Color.alpha(pixel) >= 128) {
                red += Color.red(pixel)
                green += Color.green(pixel)
                blue += Color.blue(pixel)
                count++
            }
        }
    }
    val background = if (count == 0) Color.GRAY
    else Color.rgb((red / count).toInt(), (green / count).toInt(), (blue / count).toInt())
    val text = ColorContrast.ensureContrast(Color.WHITE, background, 4.5)
    return Pair(text, background)
}
