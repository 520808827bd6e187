package app.launcher

/**
 * A list item drawn by its own [binder]: ItemListAdapter has the binder bind the item's
 * [CustomViewHolder] when the item changes with payload 3.
 */
interface CustomItem {
    val binder: Binder

    interface Binder {
        fun bind(holder: CustomViewHolder)
    }
}
