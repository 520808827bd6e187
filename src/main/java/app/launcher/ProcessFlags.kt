package app.launcher

/**
 * Process-wide flags: while a clear of the notification dots is pending, PagingPresenter does not
 * notify the dots' listeners of item changes.
 */
object ProcessFlags {
    @JvmField
    var isClearPending: Boolean = false
}
