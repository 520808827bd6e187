/*
 * Applies a sheet's config flags to its view and adapter in one suspendable step, and also serves
 * as a two-argument coroutine block.
 */
package app.launcher

import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class ViewStateUpdater(private val host: SimpleDialogSheet, private val view: View, private val adapter: DialogHost) :
	Function2<Any?, Continuation<Unit>, Any?> {

	/** The launch block form ClickHandler builds (`new ViewStateUpdater(sheet, view, host, null)`): invoking it runs [run]. */
	constructor(host: SimpleDialogSheet, view: View, adapter: DialogHost, completion: Continuation<*>?) : this(host, view, adapter)

	/**
	 * The scope argument is ignored; run() starts in the caller's thread and returns
	 * COROUTINE_SUSPENDED if it suspends.
	 */
	override fun invoke(scope: Any?, completion: Continuation<Unit>): Any? =
		suspend { run() }.startCoroutineUninterceptedOrReturn(completion)
	suspend fun run() {
		// Each flag is checked on its own, so any combination of reset, refresh and dismiss can
		// apply.
		host.config.preShow?.invoke(host, view)
		if (host.config.clearAdapter) adapter.reset()
		if (host.config.notifyChanged) adapter.refresh()
		if (host.config.dismissOnDone) host.dismiss()
	}
}
