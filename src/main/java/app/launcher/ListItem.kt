package app.launcher

import android.view.View
import launcher.PackageInfoBase

/**
 * A row of a drawer or settings section: its kind, the item it shows (an app, a pinned shortcut, a launcher entry), and
 * the section entry it sits under. Drawn as the home screen's app items are (view type 9: icon and label); a tap opens the
 * item. Its id is the item's key under the kind, so a rebuilt list keeps the rows it still holds.
 */
class ListItem(val type: Int, val value: Any?, val section: TextDrawableItem? = null) :
    ActionItemImpl(9, (type.toLong() shl 32) or ((value as PackageInfoBase).itemKey.pack().toLong() and 0xffffffffL), value) {

    override fun bind(holder: ItemClickData) {
        val tile = holder as IconHeaderViewHolder
        tile.bindFromItem(packageInfo)
        tile.headerText.text = packageInfo.label
        tile.headerText.visibility = View.VISIBLE
        AppIconHsi.showDot(tile, packageInfo.user)
    }

    override fun onBind(callbacks: ItemInfo, itemInfo: ItemClickData, view: View) {
        packageInfo.bindView(callbacks, view, this, null)
    }

    /** The scrollbar's section of the row (GridCallback): its item's letter, else the section entry it sits under. */
    override fun getDefaultAnimator(): Section = packageInfo.section ?: section ?: super.getDefaultAnimator()

    override fun contentsEqual(other: LayoutItem): Boolean =
        hasSameState(other) && other is ListItem && other.packageInfo === packageInfo && other.section == section
}
