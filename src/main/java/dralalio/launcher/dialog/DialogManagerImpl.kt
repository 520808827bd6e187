package dralalio.launcher.dialog

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.launcher.ContextHolder2
import app.launcher.CurrentDialog
import app.launcher.DialogContext
import app.launcher.DialogController
import app.launcher.DialogManager
import app.launcher.SearchDialogState
import app.launcher.WidgetHost

/**
 * The activity's dialog manager: keeps the shown dialog state in [currentDialog] (a shown state
 * replaces the current one, which is restored when it is dismissed, see DialogController.dismissDialog)
 * and shows states and builder lambdas (DialogController.showDialog wraps a lambda in a DialogHost).
 */
open class DialogManagerImpl(
    @JvmField val context: Context,
    @JvmField val owner: LifecycleOwner?,
    @JvmField val settings: SharedPreferences?,
) : DialogManager {
    @JvmField
    val currentDialog: CurrentDialog = CurrentDialog()

    /** The current state as observers see it (the activity, the shake listener). */
    @JvmField
    val liveData: LiveData<SearchDialogState> = currentDialog

    @JvmField
    val dialogState: LiveData<SearchDialogState> = currentDialog

    /** The shown state, or null when no dialog is shown. */
    fun currentDialog(): SearchDialogState? = currentDialog.value

    fun currentState(): SearchDialogState? = currentDialog.value

    fun getCurrentDialog(): SearchDialogState? = currentDialog.value

    /** Shows [state] for [dialogContext] on top of the current state, which comes back when it is dismissed. */
    @JvmOverloads
    fun show(state: SearchDialogState, dialogContext: DialogContext? = null) {
        state.dialogManager = this
        if (dialogContext != null) {
            state.owner = dialogContext
        }
        state.parentState = currentDialog.value
        currentDialog.value = state
    }

    fun showDialog(state: SearchDialogState, dialogContext: DialogContext?) = show(state, dialogContext)

    /** Shows a dialog built by [setup] (a DialogBuilder or SheetBuilder lambda). */
    fun show(setup: Function1<*, *>) {
        DialogController.showDialog(this, setup)
    }

    fun showDialog(setup: Function1<*, *>) = show(setup)

    fun showSheet(setup: Function1<*, *>) = show(setup)

    fun enqueue(setup: Function1<*, *>) = show(setup)

    fun submit(setup: Function1<*, *>) = show(setup)

    /** Back press: dismisses the current dialog; true when one was dismissed (keepDialogState as in dismissDialog). */
    fun handleBackPress(activity: ContextHolder2, keepDialogState: Boolean): Boolean =
        DialogController.dismissDialog(this, null, keepDialogState, null, 5)

    /** The job showing the latest state (DialogStateContinuation kind 0); the next show waits for it first. */
    @JvmField
    var state: kotlinx.coroutines.Job? = null

    /**
     * DialogController.getSelectedOption: shows the dialog [create] builds and suspends [completion] until it is
     * closed, resuming it with the button it was closed with (a DialogButton); returns COROUTINE_SUSPENDED.
     * [preset] is null at every call.
     */
    fun selectOption(preset: Any?, create: Function1<Any?, Any?>, completion: kotlin.coroutines.Continuation<Any?>): Enum<*> {
        val resumed = java.util.concurrent.atomic.AtomicBoolean(false)
        show { builder: Any? ->
            create(builder)
            if (builder is app.launcher.DialogBuilder && builder.dismissCallback == null) {
                builder.setOnDismissListener { _: Any?, button: Any? ->
                    if (resumed.compareAndSet(false, true)) completion.resumeWith(Result.success(button ?: preset))
                    Unit
                }
            }
            Unit
        }
        return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED as Enum<*>
    }

    companion object {
        /** Shows [state] for the dialog context of [host] (the activity it belongs to). */
        @JvmStatic
        fun show(manager: DialogManagerImpl, host: WidgetHost, state: SearchDialogState) {
            manager.show(state, host.widgetInfo)
        }
    }
}
