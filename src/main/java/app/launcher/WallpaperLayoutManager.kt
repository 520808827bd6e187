package app.launcher

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.ui.RubberBandLayout

/**
 * The wallpaper grid's layout: two columns; scrolling past either end stretches the surrounding
 * RubberBandLayout by the distance that could not be scrolled.
 */
class WallpaperLayoutManager(context: Context, val rubberBandLayout: RubberBandLayout) : GridLayoutManager(context, 2) {
    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        val overscroll = dy - scrolled
        if (overscroll != 0) {
            rubberBandLayout.setOverscroll(overscroll)
        }
        return scrolled
    }
}
