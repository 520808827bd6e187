package app.launcher

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable

/**
 * One icon of the icon search's list (SearchBar): the pack drawable its [entry] names, drawn
 * with [spec]; a click hands the item to [onClick] (SearchBar's setCustomIcon).
 */
class SearchItem(
    val context: Context,
    val entry: ResultEntry,
    val spec: Tagged4,
    val pack: IconPackResources,
    val onClick: (Any?) -> Any?,
) : ItemInfo {

    /** The pack's drawable of this name, null when the pack has none. */
    @SuppressLint("DiscouragedApi", "UseCompatLoadingForDrawables")
    fun loadDrawable(): Drawable? {
        val id = pack.resources.getIdentifier(entry.source, "drawable", pack.packageName)
        return if (id == 0) null else pack.resources.getDrawable(id, null)
    }

    fun click() {
        onClick(this)
    }
}
