package app.launcher

/** A conditional dialog ready to show: the request it came from and the fields copied from its parameters. */
class DialogShowRequest(
    val source: Any?,
    val request: ConditionalDialogRequest,
    val title: CharSequence?,
    val message: CharSequence?,
    val cancelable: Boolean,
    val onConfirm: (() -> Unit)?,
    val onCancel: (() -> Unit)?,
    val tag: String?,
)
