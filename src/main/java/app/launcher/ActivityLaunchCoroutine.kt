/*
 * Runs a suspendable task for a HomeActivity that collects the request flow of the activity's
 * result host through a RequestCollector built from the activity, the number 2 and the launch
 * request. invoke builds a fresh copy through create and starts it at label 0. label records where
 * invokeSuspend continues on resume.
 */
package app.launcher

import dralalio.launcher.ui.HomeActivity
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class ActivityLaunchCoroutine (val activity: HomeActivity, val launchRequest: ActionHandler, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as ActivityLaunchCoroutine).invokeSuspend(Result.success(Unit))
        // invokeSuspend either returns the suspended marker or throws, so returning the marker
        // here gives the same value the call would have produced.
        return COROUTINE_SUSPENDED
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        val m22: Continuation<Any?> = ActivityLaunchCoroutine(activity, launchRequest, completion as Continuation<Any?>)
        return m22
    }
    var label: Int=0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val activityHost: ContextHolder2 = activity
                val requests = activityHost.getResultHost().requestFlow
                val collector = RequestCollector(activityHost, 2, launchRequest)
                // label is set before collection starts so a later resume enters branch 1, where
                // getOrThrow rethrows any failure the collection ended with.
                label = 1
                // Collecting the request flow never completes normally
                if (RequestFlow.launchCollector(requests, collector, this) === suspended) {
                    return suspended
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A collector that returns without suspending, or a resume with success, both fall through
        // to this throw.
        throw IllegalStateException("the request flow's collection returned")
    }
}
