package app.launcher

/** Takes a conditional dialog once its sheet is ready, to show it. */
interface DialogRequestHandler {
    fun onResult(request: DialogShowRequest)
}
