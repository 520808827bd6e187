package app.launcher

/**
 * The state of one shown dialog: DialogManagerImpl shows it (its owner screen, its manager and the
 * state it replaced, restored when it is dismissed) and execute builds its content for the host.
 * Dismissal (DialogController.dismissDialog) marks it dismissed, disposes it when needsCleanup is
 * set and runs the dismiss listener, each once.
 */
abstract class SearchDialogState : SearchState() {
    @JvmField
    var owner: DialogContext? = null

    @JvmField
    var dialogManager: DialogManager? = null

    var parentState: SearchDialogState? = null

    /** The screen that last put the state's sheet on screen (DialogManagerImpl.show); other screens leave it there. */
    @JvmField
    var shownIn: WidgetHost? = null

    @JvmField
    var dismissed: Boolean = false

    /** Whether dismissal disposes the state; a state holding nothing to release may clear it. */
    @JvmField
    var needsCleanup: Boolean = true

    /** Run once when the state is dismissed; cleared by callers that dismiss it themselves. */
    @JvmField
    var dismissListener: Function0<*>? = null

    /** Builds the dialog's content for the host it is shown in. */
    abstract suspend fun execute(host: WidgetHost): Any?

    /** Releases what the state holds (listeners, jobs); states that hold nothing keep this one. */
    open fun dispose() {
    }

    fun notifyDismissed() {
        dismissListener?.invoke()
    }

    /** Dismisses this state if its manager still shows it; false when nothing was dismissed. */
    fun dismiss(): Boolean {
        val manager = dialogManager ?: return false
        return DialogController.dismissDialog(manager, this, false, null, 4)
    }
}
