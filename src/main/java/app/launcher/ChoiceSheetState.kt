package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import dralalio.launcher.dialog.DialogManagerImpl
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A choice sheet shown as a dialog state: [setup] fills a SheetBuilder over this state, and [onClose] gets the rows
 * selected when the sheet closes (the builder's close listener, SheetBuilder.listener, which it still runs after);
 * execute builds the ChoiceSheet that draws the rows.
 */
class ChoiceSheetState(
    private val context: Context,
    private val setup: (Any?) -> Any?,
    private val onClose: (Collection<*>) -> Unit
) : CoroutineContextHolder() {

    override suspend fun execute(host: WidgetHost): Any? {
        val builder = SheetBuilder(this, context)
        setup.invoke(builder)
        @Suppress("UNCHECKED_CAST")
        val own = builder.listener as Function2<Any?, Any?, Any?>?
        builder.listener = object : Function2<Any?, Any?, Any?> {
            override fun invoke(state: Any?, selected: Any?): Any? {
                onClose(selected as? Collection<*> ?: emptyList<Any?>())
                return own?.invoke(state, selected) ?: Unit
            }
        }
        items = builder.items
        loaded = true
        return ChoiceSheet(host, this, builder)
    }
}

/**
 * The font scaling sheet (DiagnosticsController.syncFontScale): shows the rows [setup] (FontScalePreference) builds
 * and suspends until the sheet is dismissed; returns the scales selected then, empty when closed without a choice.
 */
@Suppress("UNCHECKED_CAST")
suspend fun DialogManager.showFontScaleDialog(setup: Any): List<Number> =
    suspendCancellableCoroutine { continuation ->
        val manager = this as DialogManagerImpl
        var selected: List<Number> = emptyList()
        val state = ChoiceSheetState(manager.context, setup as (Any?) -> Any?) { rows ->
            selected = rows.filterIsInstance<Number>()
        }
        state.dismissListener = { if (continuation.isActive) continuation.resume(selected) }
        manager.show(state)
    }

/**
 * Shows a sheet row's icon (ChoiceSheet): the drawable that the row's [binder], a suspend icon loader taking the tile
 * view and the context, loads in the sheet's scope.
 */
@Suppress("UNCHECKED_CAST")
fun bindIcon(sheet: DialogSheetBase, binder: Function3<*, *, *, *>, icon: ImageView) {
    icon.visibility = View.VISIBLE
    sheet.scopeOwner.launch(start = CoroutineStart.UNDISPATCHED) {
        icon.setImageDrawable((binder as suspend (Any?, Any?) -> Any?)(sheet, sheet.context) as? Drawable)
    }
}
