package app.launcher

/**
 * The rows of the edit-icons page (IconsOverviewPage) that act on the page itself; kind 2 is the hide-apps row: a tap
 * lists the hidden apps too ([IconsOverviewPage.showAllApps]) and rebuilds the list.
 */
class PageClickListener(private val kind: Int, private val page: IconsOverviewPage) : SuspendFunction4 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        if (kind == 2) {
            page.showAllApps = true
            page.refresh()
        }
        return Unit
    }
}
