package app.launcher

import android.graphics.drawable.Drawable
import android.view.View

/**
 * A row of an app's icon-pack list (loadStackItems): an icon and a title at its place under the header (tile view type 9:
 * icon and label); a tap runs its [clickAction].
 */
class IconPackStackRow(
    val title: CharSequence,
    val icon: Drawable?,
    val clickAction: IconPackStackAction,
    val position: Int
) : LayoutItem(9) {

    override fun bind(itemInfo: ItemClickData) {
        val row = itemInfo as IconHeaderViewHolder
        row.headerText.text = title
        row.applyDrawable(icon, false)
    }

    override fun onBind(callbacks: ItemInfo?, itemInfo: ItemClickData?, view: View?) {
        clickAction.invoke(this, view)
    }

    override fun hasSameState(other: LayoutItem): Boolean =
        super.hasSameState(other) && other is IconPackStackRow && other.position == position && other.title == title
}
