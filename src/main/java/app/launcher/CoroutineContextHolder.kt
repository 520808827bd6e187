package app.launcher

/**
 * A sheet dialog's state that lists rows loaded after it is shown: `items` holds the rows and `loaded` is set once they
 * arrived (SettingsDispatcher kind 26, DialogStateContinuation); SheetBuilder keeps it as its `host`.
 */
abstract class CoroutineContextHolder : SearchDialogState() {
    @JvmField
    var items: List<Any?> = emptyList()

    @JvmField
    var loaded: Boolean = false

    companion object {
        /** The loaded rows as a list. */
        @JvmStatic
        fun convert(iterable: Iterable<*>): List<Any?> = iterable.toList()
    }
}
