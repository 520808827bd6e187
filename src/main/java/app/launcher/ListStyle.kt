package app.launcher

/** How an [ItemList] is drawn: [DEFAULT], the home list's own rows. */
enum class ListStyle {
    DEFAULT
}
