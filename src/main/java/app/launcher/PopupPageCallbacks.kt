package app.launcher

import androidx.recyclerview.widget.RecyclerView

/**
 * Tells the popup list's [adapter] where its rows changed (PagedList's changes); until the popup's list is shown
 * there is no adapter and nothing to tell.
 */
class PopupPageCallbacks : PageCallbacks {
    @JvmField
    var adapter: RecyclerView.Adapter<*>? = null

    override fun onInserted(position: Int, count: Int) {
        adapter?.notifyItemRangeInserted(position, count)
    }

    override fun onRemoved(position: Int, count: Int) {
        adapter?.notifyItemRangeRemoved(position, count)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        adapter?.notifyItemMoved(fromPosition, toPosition)
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        adapter?.notifyItemRangeChanged(position, count, payload)
    }
}
