package app.launcher

/** Applies a PagedList update from [old] to [new] once the RecyclerView is laid out ([kind] as the caller passes it). */
class ItemsUpdate(
    val target: PagedList,
    val old: List<Any>,
    val new: List<Any>,
    val kind: Int,
) : Runnable {
    override fun run() {
        target.dispatchUpdate(old, new)
    }
}
