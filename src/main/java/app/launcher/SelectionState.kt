package app.launcher

/**
 * The items a BluetoothPermissionSection shows and refreshes (ServiceBindings binds it through a factory no file
 * holds). No file shows what its items are: the class that holds them extends this.
 */
abstract class SelectionState {
    @JvmField
    var items: List<Any?> = emptyList()

    /** Shows these items again. */
    abstract fun refresh(items: List<Any?>)
}
