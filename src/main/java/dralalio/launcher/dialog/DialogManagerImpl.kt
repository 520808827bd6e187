package dralalio.launcher.dialog

import android.content.Context
import android.content.SharedPreferences
import androidx.core.view.doOnAttach
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.launcher.ChoiceSheetState
import app.launcher.ContextHolder2
import app.launcher.CurrentDialog
import app.launcher.DialogContext
import app.launcher.DialogController
import app.launcher.DialogManager
import app.launcher.SearchDialogState
import app.launcher.WidgetHost
import app.launcher.DialogBuilder
import app.launcher.DialogButton
import app.launcher.DialogCallback
import app.launcher.DialogHost
import app.launcher.SettingsProxy
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The activity's dialog manager: keeps the shown dialog state in [currentDialog] (a shown state
 * replaces the current one, which is restored when it is dismissed, see DialogController.dismissDialog)
 * and shows states and builder lambdas (DialogController.showDialog wraps a lambda in a DialogHost).
 */
open class DialogManagerImpl(
    @JvmField val context: Context,
    @JvmField val owner: LifecycleOwner?,
    @JvmField val settings: SharedPreferences?,
) : DialogManager, app.launcher.DialogHolder, app.launcher.ErrorReporter, app.launcher.NotificationRepository {
    @JvmField
    val currentDialog: CurrentDialog = CurrentDialog()

    /** The current state as observers see it (the activity, the shake listener). */
    @JvmField
    val liveData: LiveData<SearchDialogState> = currentDialog

    @JvmField
    val dialogState: LiveData<SearchDialogState> = currentDialog

    /** The sheet of the shown state, as the observing activity put it on screen. */
    @JvmField
    var shownSheet: app.launcher.DialogSheetBase? = null

    /** The item popup shown with the current state (an item popup's notifications); it closes when the state goes. */
    var shownPopup: app.launcher.ActionPopup? = null

    /** What takes the touches outside the shown sheet, behind it. */
    private var outside: DialogDismissView? = null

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

    /** Shows a dialog built by [setup] (a DialogBuilder lambda; a SheetBuilder lambda goes to [showSheet]). */
    fun show(setup: Function1<*, *>) {
        DialogController.showDialog(this, setup)
    }

    fun showDialog(setup: Function1<*, *>) = show(setup)

    /** Shows the sheet [setup] (a SheetBuilder lambda) fills, as a ChoiceSheetState. */
    @Suppress("UNCHECKED_CAST")
    fun showSheet(setup: Function1<*, *>) = show(ChoiceSheetState(context, setup as (Any?) -> Any?) {})

    /** Shows a settings sheet (a page's row enqueues its sheet builder: PreferenceActionHandler2's DismissRunnables). */
    fun enqueue(setup: Function1<*, *>) = showSheet(setup)

    fun submit(setup: Function1<*, *>) = show(setup)

    /**
     * Back press: dismisses the current dialog, unless its sheet lies in a screen behind [activity] or it is a
     * DialogState (the first-start dialog waits for its answer); true when one was dismissed. [flag] (ContextHolder2's
     * false) changes nothing.
     */
    fun handleBackPress(activity: ContextHolder2, @Suppress("UNUSED_PARAMETER") flag: Boolean): Boolean =
        !sheetBehind(activity) && DialogController.dismissDialog(this, null, true, null, 5)

    /**
     * Whether the current state (or the shown sheet) lies in a screen other than [host] that still holds it: a live one
     * behind [host] (started over, or stopped) or in front of it (resumed while [host] is not yet), or one that a
     * configuration change makes anew (the screen's next instance shows the state).
     */
    fun sheetBehind(host: WidgetHost): Boolean = behind(currentDialog.value?.shownIn ?: shownSheet?.owner, host)

    private fun behind(screen: WidgetHost?, host: WidgetHost): Boolean = screen != null && screen !== host &&
        screen.lifecycle.currentState.let { s ->
            if (s == Lifecycle.State.DESTROYED) (screen as? android.app.Activity)?.isChangingConfigurations == true && screen.javaClass != host.javaClass
            else s.isAtLeast(Lifecycle.State.CREATED) && !(s.isAtLeast(Lifecycle.State.RESUMED) && host.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
        }

    /** The job showing the latest state (DialogStateContinuation kind 0); the next show waits for it first. */
    @JvmField
    var state: kotlinx.coroutines.Job? = null

    /**
     * Shows the dialog [setup] builds (a DialogBuilder lambda) for [dialogContext] and suspends until it closes:
     * POSITIVE when its main button closed it, NEGATIVE for its cancel button, null when it was dismissed otherwise.
     */
    suspend fun awaitOption(dialogContext: DialogContext?, setup: Function1<*, *>): DialogButton? =
        suspendCancellableCoroutine { continuation ->
            var chosen: DialogButton? = null
            val host = DialogHost(context, SettingsProxy(this, settings), { builder: Any? ->
                @Suppress("UNCHECKED_CAST")
                (setup as Function1<Any?, Any?>).invoke(builder)
                if (builder is DialogBuilder) {
                    // The main button runs negativeCallback when the dialog has a message button (as DialogHost wires it).
                    if (builder.message != null) {
                        builder.negativeCallback = ChoiceCallback(builder.negativeCallback) { chosen = DialogButton.POSITIVE }
                    } else {
                        builder.positiveButtonCallback = ChoiceCallback(builder.positiveButtonCallback) { chosen = DialogButton.POSITIVE }
                    }
                    builder.cancelCallback = ChoiceCallback(builder.cancelCallback) { chosen = DialogButton.NEGATIVE }
                }
                Unit
            })
            host.dismissListener = { if (continuation.isActive) continuation.resume(chosen) }
            continuation.invokeOnCancellation { host.dismiss() }
            show(host, dialogContext)
        }

    /** DialogController.getSelectedOption's entry from Java: [awaitOption] on the caller's continuation (its result, or COROUTINE_SUSPENDED, an enum constant too). */
    fun selectOption(dialogContext: DialogContext?, setup: Function1<*, *>, completion: Continuation<Any?>): Enum<*>? =
        (suspend { awaitOption(dialogContext, setup) }).startCoroutineUninterceptedOrReturn(completion) as Enum<*>?

    /** Shows the dialog [setup] builds for [dialogContext] and suspends until it closes (see [awaitOption]). */
    suspend fun showForResult(dialogContext: DialogContext?, setup: Function1<*, *>): DialogButton? =
        awaitOption(dialogContext, setup)

    /**
     * Shows the sheet [setup] builds (a SheetBuilder lambda) and suspends until it closes: the keys of the rows chosen
     * then (empty when none is), the rows selected in it with the tapped row (what SheetBuilder.listener is handed)
     * turned over, a tapped radio row in place of the other radio rows.
     */
    suspend fun showMultiChoice(setup: Function1<*, *>): List<Any?> =
        suspendCancellableCoroutine { continuation ->
            var tapped: Collection<*> = emptyList<Any?>()
            @Suppress("UNCHECKED_CAST")
            val state = ChoiceSheetState(context, setup as (Any?) -> Any?) { rows -> tapped = rows }
            state.dismissListener = {
                val tiles = state.items.filterIsInstance<app.launcher.SheetTileItem>()
                val radio = tiles.any { it.radio && it.key in tapped }
                val chosen = tiles.filter { if (it.key in tapped) it.radio || !it.selected else it.selected && !(radio && it.radio) }
                if (continuation.isActive) continuation.resume(chosen.map { it.key })
            }
            continuation.invokeOnCancellation { state.dismiss() }
            show(state, null)
        }

    /** The numbers chosen in the sheet [setup] builds (the look screen's choice sheets; see [showMultiChoice]). */
    suspend fun showOptions(setup: Function1<*, *>): List<Number> = showMultiChoice(setup).filterIsInstance<Number>()

    /** The values of the rows picked in the sheet [setup] builds, as ints (the wallpaper apply-to sheet's flags; see [showOptions]). */
    suspend fun showPicker(setup: Function1<*, *>): List<Int> = showOptions(setup).map { it.toInt() }

    /** Shows the dialog [setup] builds and suspends until it closes (WidgetCreator's stack dialog, see [awaitOption]). */
    suspend fun showPending(setup: Function1<*, *>): DialogButton? = awaitOption(null, setup)

    /**
     * Shows the full stack's pick dialog (its stack-full title and text, one row per widget) and suspends until it
     * closes: the widget picked, or none when it was cancelled.
     */
    suspend fun showPending(dialog: app.launcher.PickWidgetDialog): List<app.launcher.ResizableWidgetItem> =
        suspendCancellableCoroutine { continuation ->
            val widgets = dialog.widgets
            val alert = android.app.AlertDialog.Builder(context)
                .setTitle(dralalio.launcher.R.string.widget_stack_full_dialog_title)
                .setItems(widgets.map { it.label }.toTypedArray<CharSequence>()) { _, which ->
                    if (continuation.isActive) continuation.resume(listOf(widgets[which]))
                }
                .setNegativeButton(dralalio.launcher.R.string.button_cancel, null)
                .setOnDismissListener { if (continuation.isActive) continuation.resume(emptyList()) }
                .show()
            continuation.invokeOnCancellation { alert.dismiss() }
        }

    /** A dialog button's callback that records the button before running the dialog's own callback. */
    private class ChoiceCallback(private val target: DialogCallback?, private val onChosen: () -> Unit) : DialogCallback {
        override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
            onChosen()
            return target?.invoke(p1, p2, p3) ?: Unit
        }
    }

    companion object {
        /**
         * Puts the shown state on screen in [host] (the activity observing the manager): its sheet replaces the one shown
         * there, and a null state (the last dialog dismissed) only takes that one away.
         */
        @JvmStatic
        suspend fun show(manager: DialogManagerImpl, host: WidgetHost, state: SearchDialogState?) {
            // A screen started over the one showing the state (every started screen observes the manager) leaves it
            // there, unless the state is that screen's own: it only takes away what it shows itself.
            val elsewhere = state != null && manager.behind(state.shownIn, host) && state.owner != host.widgetInfo
            if (elsewhere && manager.shownSheet?.dialogHost === state) return
            // Out of the host it was put in (another started screen's observer may have shown it).
            listOfNotNull(manager.shownSheet?.rootView, manager.outside).forEach { (it.parent as? android.view.ViewGroup)?.removeView(it) }
            manager.shownPopup?.cancel()
            manager.shownPopup = null
            // An overlay a state put in the host (the first-start dialog) stays under the states shown over it, and goes
            // once its state is dismissed.
            val holder = host as? ContextHolder2
            holder?.destroyable?.takeIf { it.state !== state && (it.state as? SearchDialogState)?.dismissed != false }?.let {
                holder.destroyable = null
                it.cancel()
            }
            if (elsewhere) {
                manager.shownSheet = null
                return
            }
            val shown = if (state != null && holder?.destroyable?.state === state) null else state?.execute(host)
            if (shown is app.launcher.ActionContextBase) holder?.destroyable = shown
            manager.shownPopup = (shown as? app.launcher.PagedReplyPanel)?.popup
            // An item popup's panel is drawn as its options sheet.
            val sheet = (shown as? app.launcher.PagedReplyPanel)?.optionsSheet ?: shown as? app.launcher.DialogSheetBase
            manager.shownSheet = sheet
            if (sheet != null) {
                state?.shownIn = host
                sheet.rootView.isClickable = true
                // A touch outside the sheet reaches nothing beneath: it closes the sheet where its flags let it.
                val outside = DialogDismissView(host.hostView.context, null).apply {
                    setOnClickListener { if (sheet.isCancelable && (sheet.dialogHost as? app.launcher.DialogHost)?.builder?.canceledOnTouch != false) sheet.dismiss() }
                    host.hostView.addView(this)
                }
                manager.outside = outside
                host.hostView.addView(sheet.rootView)
                // Above the host's views (home's round button has its elevation once it is attached, so a home made with the
                // sheet gets it first): drawn over them, and its taps its own.
                sheet.rootView.doOnAttach { root ->
                    root.z = (0 until host.hostView.childCount).map { host.hostView.getChildAt(it) }.filter { it !== root && it !== outside }
                        .maxOfOrNull { it.z + 1f } ?: 0f
                    outside.z = root.z - 1f
                    // An item popup lies between them: the sheet isn't covered, and the popup keeps above it (ActionPopup.updatePosition).
                    manager.shownPopup?.rootView?.z = root.z - 0.5f
                }
                sheet.onShow()
            }
        }
    }

    /** Shows the dialog [setup] builds for [dialogContext] and suspends until it closes (AddItemCoroutine; see [awaitOption]). */
    suspend fun awaitDialogResult(dialogContext: DialogContext?, setup: (Any?) -> Any?): DialogButton? =
        awaitOption(dialogContext, setup)
}
