package app.launcher

import android.content.Context

/**
 * A plain text row (AppShortcutItem's "Edit <label>" row closing the pop-up editor's list, in the home list's
 * text-only tile; TextItemViewHolder shows it too): the context it was built in and its text.
 */
class TextItem(@JvmField val section: Context, @JvmField val openWith: CharSequence) : LayoutItem(14) {
    override fun bind(itemInfo: ItemClickData) {
        (itemInfo as HeaderViewHolder).headerText.text = openWith
    }
}
