package app.launcher

import dralalio.launcher.ui.HomeActivity

/**
 * Collects the activity's request flow for as long as the coroutine lives, passing each request on
 * to launchRequest.
 */
class ActivityLaunchCoroutine (val activity: HomeActivity, val launchRequest: ActionHandler, completion: Continuation2<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        (create(p1 as CoroutineScope2, p2 as Continuation2<Any?>) as ActivityLaunchCoroutine).invokeSuspend(UnitResult.UNIT)
        // Collection never returns a value, so the caller always sees the coroutine as suspended.
        return CoroutineStates.COROUTINE_SUSPENDED
    }

    override fun create(value: Any?, completion: Continuation2<Any?>): Continuation2<Any?> {
        val m22: Continuation2<Any?> = ActivityLaunchCoroutine(activity, launchRequest, completion)
        return m22
    }
    var label: Int=0
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineStates.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                CoroutineUtils.checkResult(result)
                val activityHost: ContextHolder2 = activity
                val requests = (activityHost.getLifecycleScope() as ActivityTracker).requestFlow
                val collector = RequestCollector(activityHost, 2, launchRequest)
                label = 1
                // Collecting the request flow never completes normally
                if (RequestFlow.launchCollector(requests, collector, this) === suspended) {
                    return suspended
                }
            }
            1 -> CoroutineUtils.checkResult(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached only if the collection returns, which it never does normally; the Nothing result
        // rules out a value here.
        throw KotlinNothingValueException()
    }
}
