package app.launcher

/** Resolves an entry id (AppDrawerSection's launcher-settings entries 20, 21, 24) to the entry shown for it. */
interface ItemResolver {
    fun resolve(id: Int): Any?
}
