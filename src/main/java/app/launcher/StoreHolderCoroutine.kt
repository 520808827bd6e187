package app.launcher

/**
 * Runs storeHolder.dt as a suspending step and completes with Unit when it finishes.
 */
class StoreHolderCoroutine(val storeHolder: SecretCommandHandler, completion: Continuation2<Any?>?): SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope2, p2 as Continuation2<Any?>) as StoreHolderCoroutine).invokeSuspend(UnitResult.UNIT)
    }

    override fun create(value: Any?, completion: Continuation2<Any?>): Continuation2<Any?> {
        val m22: Continuation2<Any?> = StoreHolderCoroutine(storeHolder,completion)
        return m22
    }
    var label: Int=0
    override fun invokeSuspend(readPagerState: Any?): Any? {
        val suspended = CoroutineStates.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                CoroutineUtils.checkResult(readPagerState)
                val dt = storeHolder.dt
                // The label must be set before the call so a later resume goes to state 1 and not
                // back into the call.
                label = 1
                if (dt.invokeSuspend(this) === suspended) {
                    return suspended
                }
            }
            // Resumed after dt finished; checkResult rethrows any failure it ended with.
            1 -> CoroutineUtils.checkResult(readPagerState)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return UnitResult.UNIT
    }
}
