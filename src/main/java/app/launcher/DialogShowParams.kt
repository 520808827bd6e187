package app.launcher

/** What a conditional dialog shows: its texts, whether it can be cancelled, its button actions and its tag. */
class DialogShowParams(
    val title: CharSequence?,
    val message: CharSequence?,
    val cancelable: Boolean,
    val onConfirm: (() -> Unit)?,
    val onCancel: (() -> Unit)?,
    val tag: String?,
)
