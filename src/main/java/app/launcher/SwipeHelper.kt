package app.launcher

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/** The popup list's swipe handling: [callback] hands a swiped notification row to its handler. */
class SwipeHelper(private val callback: SwipeCallback) : ItemTouchHelper(callback) {
    fun attach(recyclerView: RecyclerView) = attachToRecyclerView(recyclerView)

    /** A null handler stops handing on swipes (the popup is closing). */
    fun setListener(handler: NotificationDotsController?) {
        callback.handler = handler
    }
}
