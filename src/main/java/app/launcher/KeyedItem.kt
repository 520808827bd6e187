package app.launcher

/** A list item that carries the Pro license type it offers, so a list can scroll to it. */
interface KeyedItem {
    val key: ItemKey
}
