package app.launcher

import android.view.View
import launcher.PackageInfoBase

/**
 * A long press on the popup's header (kind 1, an item whose label can be renamed): the notification popup closes and
 * the item's options sheet (shown with it) stays, where the label is renamed.
 */
class HeaderLongClickListener(private val popup: ActionPopup, private val kind: Int, private val entry: PackageInfoBase) :
    View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        if (!entry.canRename()) return false
        popup.cancel()
        return true
    }
}
