package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * ActionDispatcher kind 2's launch block: after the search column (the bottom navigation view) got new window insets,
 * it updates its layout, in the column's own scope.
 */
class SearchColumnTask(private val column: LegacySearchColumn, completion: Continuation<*>?) :
	Function2<Any?, Continuation<Unit>, Any?> {

	override fun invoke(scope: Any?, completion: Continuation<Unit>): Any? =
		suspend { column.updateColumn() }.startCoroutineUninterceptedOrReturn(completion)
}
