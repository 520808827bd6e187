package app.launcher

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * The pages of a widget stack (WidgetStackViewHolder): one page per stacked widget item, a page filling the stack
 * that shows the bound widget's own view (WidgetPageViewHolder); setItems replaces the pages.
 */
class WidgetStackAdapter : RecyclerView.Adapter<WidgetPageViewHolder>() {

    var items: List<ResizableWidgetItem> = emptyList()
        private set

    fun setItems(items: List<ResizableWidgetItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WidgetPageViewHolder {
        val page = FrameLayout(parent.context)
        page.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        return WidgetPageViewHolder(page)
    }

    override fun onBindViewHolder(holder: WidgetPageViewHolder, position: Int) {
        val item = items[position]
        holder.item = item
        holder.bindWidgetItem(item)
        holder.itemView.contentDescription = item.label
    }
}
