package app.launcher

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.SortedList
import launcher.PackageInfoBase

/**
 * The notification popup's rows for [source]: the wrapped items (placeholders are the rows with no
 * notification bound yet) and rows added one at a time ([sortedList], kept in insertion order).
 * Every change is reported to [callbacks].
 */
class PagedList(
    val descriptor: FlatRowDescriptor?,
    items: List<Any>,
    val source: PackageInfoBase,
    val context: StorageContext,
    val dispatcher: DispatcherProvider,
    val itemInfo: ItemInfo,
    val callbacks: PageCallbacks,
) {
    var items: List<Any> = items
        private set

    private val addedOrder = HashMap<Any, Long>()

    val sortedList: SortedList<Any> = object : SortedList<Any>(Any::class.java, object : SortedList.Callback<Any>() {
        // Insertion order: a new row goes after the ones already there. A notification's row added
        // again replaces its earlier one.
        override fun compare(o1: Any, o2: Any): Int = order(o1).compareTo(order(o2))
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
        override fun areItemsTheSame(item1: Any, item2: Any): Boolean = order(item1) == order(item2)
        override fun onInserted(position: Int, count: Int) = callbacks.onInserted(this@PagedList.items.size + position, count)
        override fun onRemoved(position: Int, count: Int) = callbacks.onRemoved(this@PagedList.items.size + position, count)
        override fun onMoved(fromPosition: Int, toPosition: Int) =
            callbacks.onMoved(this@PagedList.items.size + fromPosition, this@PagedList.items.size + toPosition)
        override fun onChanged(position: Int, count: Int) = callbacks.onChanged(this@PagedList.items.size + position, count, null)
    }) {
        // A row for a notification already among the items (its reply row) takes that row's place, as a sorted list
        // replaces an item added again.
        override fun addAll(vararg rows: Any) {
            val entries = this@PagedList.items.map { (it as? PathContentItem)?.entry }
            val (replacing, added) = rows.partition { it is PathContentItem && it.entry in entries }
            for (row in replacing) {
                val index = entries.indexOf((row as PathContentItem).entry)
                this@PagedList.items = this@PagedList.items.toMutableList().also { it[index] = row }
                callbacks.onChanged(index, 1, null)
            }
            if (added.isNotEmpty()) super.addAll(added)
        }
    }

    private fun order(row: Any): Long = addedOrder.getOrPut((row as? PathContentItem)?.entry ?: row) { addedOrder.size.toLong() }

    /** Rows still waiting for their notification. */
    val placeholders: List<Any> get() = items.filter { it is UnboundItem }

    /** Every row the descriptor describes has an item. */
    val isFull: Boolean get() = descriptor != null && items.size >= descriptor.rowCount

    /** Replaces the rows with [new], telling [callbacks] what changed from [old]. */
    fun dispatchUpdate(old: List<Any>, new: List<Any>) {
        items = new
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                old[oldItemPosition] === new[newItemPosition]
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                old[oldItemPosition] == new[newItemPosition]
        }).dispatchUpdatesTo(callbacks)
    }
}
