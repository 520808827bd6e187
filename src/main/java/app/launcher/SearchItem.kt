package app.launcher

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

/**
 * One icon of the icon search's list (SearchBar), drawn in the home list as a custom-icon row (tile view type 15:
 * the pack drawable its [entry] names and that name); a tap hands the item to [onClick] (SearchBar's setCustomIcon).
 */
class SearchItem(
    val context: Context,
    val entry: ResultEntry,
    val spec: Tagged4,
    val pack: IconPackResources,
    val onClick: (Any?) -> Any?,
) : LayoutItem(15), ItemInfo {

    /** The pack's drawable of this name, null when the pack has none. */
    @SuppressLint("DiscouragedApi", "UseCompatLoadingForDrawables")
    fun loadDrawable(): Drawable? {
        val id = pack.resources.getIdentifier(entry.source, "drawable", pack.packageName)
        return if (id == 0) null else pack.resources.getDrawable(id, null)
    }

    fun click() {
        onClick(this)
    }

    override fun bind(itemInfo: ItemClickData) {
        val row = itemInfo as IconHeaderViewHolder
        row.headerText.text = entry.source
        row.applyDrawable(loadDrawable(), false)
    }

    override fun onBind(callbacks: ItemInfo?, itemInfo: ItemClickData?, view: View?) {
        click()
    }

    override fun hasSameState(other: LayoutItem): Boolean =
        super.hasSameState(other) && other is SearchItem && other.entry.source == entry.source && other.pack == pack
}
