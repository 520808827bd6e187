package app.launcher

import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.view.View

/**
 * The zoom between a wallpaper thumbnail and the expanded wallpaper view: the thumbnail's bounds
 * (widened or heightened to the expanded view's aspect ratio), the expanded view's bounds, both
 * relative to the expanded view's window offset, and the scale that fits the expanded view into
 * the thumbnail's bounds.
 */
fun calculateZoomBounds(thumbnail: View, expanded: View): Triple<RectF, RectF, Float> {
    val startBoundsInt = Rect()
    val finalBoundsInt = Rect()
    val globalOffset = Point()
    thumbnail.getGlobalVisibleRect(startBoundsInt)
    expanded.getGlobalVisibleRect(finalBoundsInt, globalOffset)
    startBoundsInt.offset(-globalOffset.x, -globalOffset.y)
    finalBoundsInt.offset(-globalOffset.x, -globalOffset.y)
    val startBounds = RectF(startBoundsInt)
    val finalBounds = RectF(finalBoundsInt)
    val startScale: Float
    if (finalBounds.width() / finalBounds.height() > startBounds.width() / startBounds.height()) {
        startScale = startBounds.height() / finalBounds.height()
        val delta = (startScale * finalBounds.width() - startBounds.width()) / 2
        startBounds.left -= delta
        startBounds.right += delta
    } else {
        startScale = startBounds.width() / finalBounds.width()
        val delta = (startScale * finalBounds.height() - startBounds.height()) / 2
        startBounds.top -= delta
        startBounds.bottom += delta
    }
    return Triple(startBounds, finalBounds, startScale)
}
