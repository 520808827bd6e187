package app.launcher

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Tablet mode's item decoration on the home list (HomeRecyclerController): every item gets half
 * the controller's grid margin on each side, so neighbouring tiles stand a whole margin apart.
 */
class LayoutListener(private val controller: HomeRecyclerController) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val half = controller.gridMargin / 2
        outRect.set(half, half, half, half)
    }
}
