package app.launcher

/** A list whose items can be read as they are now (autoScrollContinuation polls it). */
interface ItemListProvider {
    fun currentItems(): List<Any?>
}
