/*
 * Wraps a single suspending call in a state machine. invoke makes a new instance through create
 * with the given completion and starts it at label 0. That branch calls showAnalyticsInfo on the
 * store holder's debugTools through a bound reference, passing this coroutine as its completion.
 */
package app.launcher

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the debug tools' analytics step as a suspending step and completes with Unit when it finishes.
 */
class StoreHolderCoroutine(val storeHolder: SecretCommandHandler, completion: Continuation<Any?>?): SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as StoreHolderCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        val m22: Continuation<Any?> = StoreHolderCoroutine(storeHolder,completion as Continuation<Any?>)
        return m22
    }
    var label: Int=0
    override fun invokeSuspend(readPagerState: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                readPagerState.getOrThrow()
                val dt = storeHolder.debugTools
                // Set before the call, so a later resume from showAnalyticsInfo enters branch 1
                // and does not start the call again.
                label = 1
                // If the call finishes without suspending, control falls straight to the final
                // return.
                if (dt::showAnalyticsInfo.startCoroutineUninterceptedOrReturn(this) === suspended) {
                    return suspended
                }
            }
            // Resumed after dt finished; getOrThrow rethrows any failure it ended with.
            1 -> readPagerState.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
