package app.launcher

import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.scrollbar.ScrollbarView

/**
 * The home list's drag delegate (HomeRecyclerController): scrolls run through the layout manager's
 * own scroll; what a scroll could not consume is kept as [overscroll], and the list's scroll state
 * as [scrollState]. [gestureState] is the list's status-bar pull gesture, set by the controller.
 */
class LayoutStateBase(val scrollbarView: ScrollbarView) : DragDelegate {
    var gestureState: StatusBarGestureListener? = null
    var scrollState: Int = RecyclerView.SCROLL_STATE_IDLE
    var overscroll: Int = 0

    override fun scrollBy(delta: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State, resolver: IndexResolver): Int {
        val consumed = resolver.resolveIndex(delta, recycler, state)
        overscroll = delta - consumed
        return consumed
    }

    override fun onSpanCountChanged(value: Int) {
        scrollState = value
        if (value == RecyclerView.SCROLL_STATE_IDLE) {
            overscroll = 0
        }
    }
}
