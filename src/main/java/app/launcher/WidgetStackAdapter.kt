package app.launcher

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * The pages of a widget stack (WidgetStackViewHolder): one page per stacked widget item, showing
 * the widget's icon centred in a page filling the stack; setItems replaces the pages.
 */
class WidgetStackAdapter : RecyclerView.Adapter<WidgetStackAdapter.PageHolder>() {

    var items: List<ResizableWidgetItem> = emptyList()
        private set

    fun setItems(items: List<ResizableWidgetItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val page = FrameLayout(parent.context)
        page.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        val icon = ImageView(parent.context)
        page.addView(
            icon,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.CENTER
            )
        )
        return PageHolder(page, icon)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val item = items[position]
        holder.item = item
        holder.icon.setImageDrawable(item.loadWidgetIcon(holder.itemView.context))
        holder.itemView.contentDescription = item.label
    }

    class PageHolder(view: FrameLayout, val icon: ImageView) : RecyclerView.ViewHolder(view) {
        var item: ResizableWidgetItem? = null
    }
}
