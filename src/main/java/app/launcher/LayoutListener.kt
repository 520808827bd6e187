package app.launcher

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Tablet mode's item decoration on the home list (HomeRecyclerController): every item gets the
 * controller's grid margin at its sides, which the list's negative padding (that margin) takes back
 * at the list's edges, so the outer tiles line up with them; and half the margin above and below.
 */
class LayoutListener(private val controller: HomeRecyclerController) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val half = controller.gridMargin / 2
        outRect.set(controller.gridMargin, half, controller.gridMargin, half)
    }
}
