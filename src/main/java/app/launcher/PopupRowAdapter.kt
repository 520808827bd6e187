package app.launcher

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The item popup's list (PagingPresenter.adapter): [rows]' items, a notification as its expanded tile (view type 32:
 * the preview's texts, the app, the notification's title and text, over what ShapeLayer's binding adds, its icon,
 * messages and action chips, the inline reply's chip opening the reply field for it), a sibling item (mounted or
 * waiting) as its label. A tap on a notification opens it (its triggerContent), a tap on a sibling item opens it.
 */
class PopupRowAdapter(private val rows: PagedList) : RecyclerView.Adapter<ItemClickData>(), TileHost {

    val items: List<Any> get() = rows.items

    /** Whether a row may be cleared (a dismissible notification), so the popup offers "clear all". */
    fun hasClearAll(): Boolean = items.any { it is PathContentItem && it.entry.dismissible }

    /** Replaces the rows with [list], telling this adapter (through the presenter's callbacks) what changed from [old]. */
    fun update(list: List<Any>, old: List<Any>) = rows.dispatchUpdate(old, list)

    override fun getItemCount(): Int = items.size + rows.sortedList.size()

    override fun getItemViewType(position: Int): Int =
        if ((items.getOrNull(position) ?: rows.sortedList[position - items.size]) is PathContentItem) NOTIFICATION else NOTIFICATION_PREVIEW

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemClickData =
        TileFactory.createTile(this, parent as RecyclerView, viewType, null)

    override fun onBindViewHolder(holder: ItemClickData, position: Int) {
        val row = items.getOrNull(position) ?: rows.sortedList[position - items.size]
        val tile = holder as TextViewHolder
        when (row) {
            is PathContentItem -> {
                row.entry.bindExpanded(row.layer, row.transform, row.pathGroup, row.state, tile as ExpandedViewHolder, row.hidden, true, true)
                row.entry.bindContent(row.source, tile, true)
            }
            is MountedItem -> tile.title.text = row.target.label
            is UnboundItem -> tile.title.text = row.target.label
        }
    }

    override fun bindClick(holder: ItemClickData, view: View) {
        view.setOnClickListener {
            val position = holder.bindingAdapterPosition
            when (val row = items.getOrNull(position) ?: if (position >= items.size) rows.sortedList[position - items.size] else null) {
                is PathContentItem -> row.entry.triggerContent(row.pathGroup, view)
                // A sibling item (a folder's app) opens as a drawer row does.
                is MountedItem -> row.target.bindView(ServiceLocator.koin().get<ItemInfo>(), view)
                is UnboundItem -> row.target.bindView(ServiceLocator.koin().get<ItemInfo>(), view)
            }
        }
    }

    override fun bindLongClick(holder: ItemClickData, view: View) {
        view.isLongClickable = false
    }

    companion object {
        /** TileFactory's popup notification preview tile. */
        const val NOTIFICATION_PREVIEW = 29
        /** TileFactory's clickable expanded notification tile. */
        const val NOTIFICATION = 32
    }
}
