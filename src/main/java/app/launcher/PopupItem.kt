package app.launcher

/** A list item with a popup: [popupData] is what ItemListAdapter hands the popup controller on long click. */
interface PopupItem {
    val popupData: Any?
}
