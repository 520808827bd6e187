/*
 * A coroutine state machine driven by label. invoke builds a fresh instance and runs it. Label 0
 * starts refreshIconPacks on the screen's host and returns COROUTINE_SUSPENDED when that call
 * suspends. The later resume enters label 1, which only rethrows a failure.
 */
package app.launcher

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** The look screen's icon pack row click: loads the installed icon packs and shows the icon pack sheet over the screen's host. */
class ClickSuspendLambda(
    private val screen: LookScreen,
    completion: Continuation<Unit>?,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ClickSuspendLambda(screen, completion as Continuation<Unit>)

    /**
     * Each call makes a new instance through create, so separate clicks do not share a label.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(scope, completion) as ClickSuspendLambda).invokeSuspend(Result.success(Unit))

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                // The label is set before the call starts, so a resumption lands in branch 1
                // instead of restarting.
                label = 1
                val outcome = suspend { screen.themeHelper.refreshIconPacks(screen.host) }.startCoroutineUninterceptedOrReturn(this)
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
