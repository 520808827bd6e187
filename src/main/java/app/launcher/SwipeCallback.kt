/*
 * A swipe toward the start or end of a popup row cancels that row's status-bar notification
 * through the notification listener, if one is connected. Dragging rows to reorder is refused, and
 * swipes are allowed only while a handler is set.
 */
package app.launcher

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/** A dismissible notification row swiped sideways: its notification is cancelled (the dots then drop the row). */
class SwipeCallback(private val adapter: PopupRowAdapter, var handler: NotificationDotsController?) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.START or ItemTouchHelper.END) {

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val row = adapter.items.getOrNull(viewHolder.bindingAdapterPosition)
        // This returns 0, meaning no swipe, when there is no handler, when the position is outside
        // the list (getOrNull gives null), or when the row is not a dismissible PathContentItem.
        return if (handler != null && row is PathContentItem && row.entry.dismissible) super.getSwipeDirs(recyclerView, viewHolder) else 0
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val row = adapter.items.getOrNull(viewHolder.bindingAdapterPosition) as? PathContentItem ?: return
        if (handler == null) return
        NotificationListenerRef.getListener()?.cancelNotification(row.entry.statusBarNotification.key)
    }
}
