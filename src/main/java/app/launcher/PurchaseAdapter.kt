/*
 * Items keeps the rows in a SortedList whose callback forwards each insert, removal, move and
 * change to the adapter, so callers of submit or insert never notify by hand. The FAQ tile layout
 * gets FaqItemViewHolder and every other layout gets PurchaseRowHolder. PurchaseRowHolder is
 * rebound as views recycle, so each bind first clears the old click listener and countdown. It
 * then fills the title, content and icon, hiding any view whose value is null.
 */
package app.launcher

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList
import androidx.recyclerview.widget.SortedListAdapterCallback
import dralalio.launcher.R
import dralalio.launcher.purchase.ui.PurchaseProActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The purchase screen's list (PurchaseProContent): its rows ordered by section (the item's type) and then by their id
 * in it; a row's view type is its layout. [items] takes the whole list ([Items.submit]) or one more row
 * ([Items.insert]). FAQ rows expand and collapse on a click on their question.
 */
class PurchaseAdapter(val activity: PurchaseProActivity, val scope: CoroutineScope) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Built with the adapter, since the SortedList callback needs this adapter to send its
     * notifications to.
     */
    val items = Items()

    val faqListener = object : FaqListener(activity) {
        override fun onFaqClicked(item: FaqItem) {
            item.expanded = !item.expanded
            // indexOf finds the row by compare and areItemsTheSame, so flipping expanded leaves
            // its position intact as long as type and id stay the same.
            val position = items.list.indexOf(item)
            if (position != SortedList.INVALID_POSITION) {
                notifyItemChanged(position)
            }
        }
    }

    inner class Items {
        val list: SortedList<BaseItem> = SortedList(BaseItem::class.java, object : SortedListAdapterCallback<BaseItem>(this@PurchaseAdapter) {
            override fun compare(first: BaseItem, second: BaseItem): Int {
                // Type orders sections and id only breaks ties: (type 1, id 9) sorts before (type
                // 2, id 0).
                val byType = first.type.compareTo(second.type)
                return if (byType != 0) byType else first.id.compareTo(second.id)
            }

            override fun areContentsTheSame(oldItem: BaseItem, newItem: BaseItem): Boolean = oldItem.isSameContent(newItem)

            // Decides whether replaceAll and add treat two objects as one row, updating it instead
            // of removing one and inserting the other.
            override fun areItemsTheSame(first: BaseItem, second: BaseItem): Boolean = first.isSameItem(second)
        })

        fun submit(newItems: List<BaseItem>) {
            // Rows absent from newItems are removed, matching ones updated and new ones inserted,
            // all in one batch.
            list.replaceAll(newItems)
        }

        fun insert(item: BaseItem) {
            // An item that compares equal to an existing row and is the same item replaces that
            // row rather than being added as a duplicate.
            list.add(item)
        }
    }

    override fun getItemCount(): Int = items.list.size()

    override fun getItemViewType(position: Int): Int = items.list.get(position).layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // Only the FAQ tile gets the holder with the expand listener; button rows use
        // PurchaseRowHolder too.
        return if (viewType == R.layout.purchase_tile_faq) FaqItemViewHolder(faqListener, view) else PurchaseRowHolder(view, scope)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(items.list.get(position))
    }
}

/**
 * One row of the purchase screen's list other than a FAQ row: its texts, icon and click as its item gives them; the
 * promotion's banner counts down to the promotion's end in [scope] (OfferCountdown).
 */
class PurchaseRowHolder(view: View, private val scope: CoroutineScope) : BaseViewHolder(view) {
    // A section header is shown with the calendar's header row (date and time-until lines).
    val titleView: TextView? = view.findViewById(R.id.header_text_view) ?: view.findViewById(R.id.date_text_view)
    val contentView: TextView? = view.findViewById(R.id.content_text_view) ?: view.findViewById(R.id.time_until_text_view)
    val iconView: ImageView? = view.findViewById(R.id.icon_image_view)
    val countdownView: TextView? = view.findViewById(R.id.offer_countdown_text_view)
    /**
     * The countdown launched by the last bind, kept so the next bind can cancel it before showing
     * another item.
     */
    private var countdown: Job? = null

    override fun bind(item: DiffableItem) {
        val context = itemView.context
        // A recycled holder may still carry the previous row's listener; only footer and button
        // rows set a new one below.
        itemView.setOnClickListener(null)
        countdown?.cancel()
        when (item) {
            is BannerItem -> {
                show(item.promotion.text, null, null)
                countdown = scope.launch {
                    OfferCountdown(item.promotion.resetTime, OfferHost { itemView.context }, OfferCountdownBinding(countdownView)).countdown()
                }
            }
            is QuotesItem -> show(
                null,
                item.quotes.joinToString("\n\n") { quote ->
                    "${context.getString(quote.textRes)}\n${context.getString(quote.nameRes)}, ${context.getString(quote.jobRes)}"
                },
                null,
            )
            is BulletItem -> show(item.text, null, null)
            is CalendarEventItem -> show(item.title, item.subtitle, item.icon)
            is BulletPointTile -> show(item.title, item.subtitle, item.icon)
            is RatingHeaderItem -> show(item.rating, null, item.star)
            is PurchaseReviewTile -> show(item.title, "${"★".repeat(item.rating)}\n${item.subtitle}", item.icon)
            is PurchaseTile -> show(item.title, item.subtitle, item.icon)
            is PurchaseFooterItem -> {
                show(item.title, null, null)
                itemView.setOnClickListener { item.clickHandler.invoke(it) }
            }
            is PurchaseButtonItem -> {
                (itemView as TextView).text = item.title
                // The cast just above needs the button layout's root to be a TextView, or binding
                // throws ClassCastException.
                itemView.setOnClickListener { item.payload.invoke(it) }
            }
            else -> throw IllegalArgumentException("No purchase row for $item")
        }
    }

    /**
     * Each view is nullable because layouts differ; a null value hides its view as GONE and a
     * value shows it, so no stale text or icon stays from a recycled row.
     */
    private fun show(title: CharSequence?, content: CharSequence?, icon: android.graphics.drawable.Drawable?) {
        titleView?.let {
            it.text = title
            it.visibility = if (title == null) View.GONE else View.VISIBLE
        }
        contentView?.let {
            it.text = content
            it.visibility = if (content == null) View.GONE else View.VISIBLE
        }
        iconView?.let {
            it.setImageDrawable(icon)
            it.visibility = if (icon == null) View.GONE else View.VISIBLE
        }
    }
}
