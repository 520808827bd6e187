package app.launcher

/** A posted list update: [adapter]'s rows become [list] (diffed against [old]). */
class ListUpdateRunnable(private val adapter: PopupRowAdapter, private val list: List<Any>, private val old: List<Any>,
                         private val kind: Int) : Runnable {
    override fun run() {
        adapter.update(list, old)
    }
}
