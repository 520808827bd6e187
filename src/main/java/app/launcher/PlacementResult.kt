package app.launcher

/**
 * Where WidgetCreator puts a new widget in a home widget stack (suspendedWidgetSubmit's answer): a
 * [StackPlacement] or, for a full stack, the widget it replaces ([ReplaceWidget]).
 */
interface PlacementResult

/** Add to the stack as it is (UNCHANGED), replace every widget of the stack (ALL), or cancel (NONE). */
enum class StackPlacement : PlacementResult {
    UNCHANGED,
    ALL,
    NONE,
}

/** The user picked [value] in the full stack: it is removed once the new widget is created. */
class ReplaceWidget(@JvmField val value: ResizableWidgetItem) : PlacementResult

/** The button a dialog was closed with; the dialog's buttons set it (WidgetCreator's stack dialog). */
class DialogChoice {
    @JvmField
    var button: DialogButton = DialogButton.NEUTRAL
}

/** The app's debug log (logcat, tag "Launcher"). */
object AppLog {
    @JvmStatic
    fun debug(message: String) {
        android.util.Log.d("Launcher", message)
    }
}
