package app.launcher

/**
 * A dialog waiting to be shown once its sheet is ready (ConditionalShowCoroutine): where it comes from, the
 * sheet it waits for, what it shows, and the handler that takes the request to show.
 */
class ConditionalDialogRequest(
    val source: Any?,
    val sheetCallback: SheetReadiness,
    val listener: DialogShowParams,
    private val handler: DialogRequestHandler,
) {
    /** The handler the ready request goes to. */
    fun player(): DialogRequestHandler = handler
}
