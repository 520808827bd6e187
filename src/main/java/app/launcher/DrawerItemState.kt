package app.launcher

/**
 * The app drawer's built rows (AppDrawerSection.buildItems): [items] keeps the last build even while the drawer is
 * hidden; while it is the screen shown ([isActive]) the rows are also pushed to the section's live list ([liveItems]).
 */
class DrawerItemState(private val section: BasePreferenceItem) {
    var items: List<Any?>? = null
    val isActive: Boolean get() = section.isBound()
    val liveItems get() = section.items
}
