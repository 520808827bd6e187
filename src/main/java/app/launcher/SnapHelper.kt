package app.launcher

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/** The home list's drag and swipe (HomeRecyclerController): androidx's ItemTouchHelper over the host's [ItemTouchRouter]. */
class SnapHelper(callback: ItemTouchHelper.Callback) : ItemTouchHelper(callback)

/**
 * Routes the home list's touch drags and swipes to its adapter's [ItemCallbacks] (ScreenHost's
 * `snapper`): selectable items drag up and down and move where the adapter allows, swipeable rows
 * swipe sideways and the adapter handles the swipe; the end of a drag is reported.
 */
class ItemTouchRouter(private val callbacks: ItemCallbacks) : ItemTouchHelper.Callback() {
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val item = callbacks.getItemAt(viewHolder)
        val drag = if (item != null && callbacks.isSelectable(item)) ItemTouchHelper.UP or ItemTouchHelper.DOWN else 0
        val swipe = if (viewHolder is ItemClickData && viewHolder.canSwipe) ItemTouchHelper.START or ItemTouchHelper.END else 0
        return makeMovementFlags(drag, swipe)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean =
        callbacks.canMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        if (viewHolder is ItemClickData) {
            callbacks.isItemSelected(viewHolder, direction)
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        callbacks.onDragEnd()
    }
}
