package app.launcher

import android.graphics.drawable.Drawable

/**
 * A tile of a stack page (StackTiles): the page it is on, its icon, and what a tap on it runs (an icon's pack search,
 * a retry after a connection error).
 */
class TileSwrapper(@JvmField val page: Int, @JvmField val icon: Drawable?, @JvmField val action: () -> Unit) {
    fun click() = action()
}
