package app.launcher

/**
 * The screen ScreenHost.commitTransition switches to: the root screen shown again through a
 * transition (its mode, view types and list are the root's; the fifteen parts of the host's
 * TransitionSpec are kept with it in the order the host passes them).
 */
class ScreenTransition(
    val root: BasePreferenceItem,
    val enter: Any?,
    val exit: Any?,
    val popEnter: Any?,
    val popExit: Any?,
    val sharedEnter: Any?,
    val sharedExit: Any?,
    val duration: Any?,
    val interpolator: Any?,
    val onStart: Any?,
    val onEnd: Any?,
    val reverse: Any?,
    val cancel: Any?,
    val prepare: Any?,
    val apply: Any?,
    val finish: Any?,
) : BasePreferenceItem(root.sectionHost, root.mode, root.viewTypes, root) {

    override suspend fun buildItems(): Any = root.buildItems()

    /** A tap on the fab is the root's (the home screen's: it opens the app drawer), and so is an upward fling on it. */
    override fun onFabClick(fab: com.google.android.material.floatingactionbutton.FloatingActionButton) = root.onFabClick(fab)

    override fun onFabFling(fab: com.google.android.material.floatingactionbutton.FloatingActionButton, velocity: Float) = root.onFabFling(fab, velocity)

    /** BACK is the root's too (home scrolls to its top and keeps the activity). */
    override fun onBackPressed(): Boolean = root.onBackPressed()

    /** A transition to a screen stands for that screen (home asks whether it is the shown screen). */
    override fun equals(other: Any?): Boolean = other === this || other == root

    override fun hashCode(): Int = root.hashCode()
}
