package app.launcher

import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows the widget stack's background and page indicator while its pages are dragged or settling,
 * and hides both again once the stack is idle (WidgetStackViewHolder starts them hidden).
 */
class StackScrollListener(private val indicator: View, private val background: Drawable) :
    RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val scrolling = newState != RecyclerView.SCROLL_STATE_IDLE
        background.alpha = if (scrolling) 255 else 0
        indicator.animate().alpha(if (scrolling) 1f else 0f)
    }
}
