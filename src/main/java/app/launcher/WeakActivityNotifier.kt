/*
 * Asks the current activity for one runtime permission and pauses until a registered listener
 * reports the answer. Label 0 waits for a weak activity reference from the navigator and may
 * pause, resuming through label 1. It then sets label 2, registers a PermissionResultListener on a
 * cancellable continuation and sends the request. When the listener resumes it, label 2 returns
 * the delivered value unchanged.
 */
package app.launcher

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine that waits for the current activity, asks it for the permission [tag] and
 * suspends until the registered listener reports the outcome.
 */
internal class WeakActivityNotifier(
    private val source: PermissionChecker,
    private val tag: String,
    completion: Continuation<Unit>?,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        WeakActivityNotifier(source, tag, completion as Continuation<Unit>)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(scope, completion) as WeakActivityNotifier).invokeSuspend(Result.success(Unit))

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val checker = source
        val activityResult: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                val navigator = checker.navigator
                label = 1
                activityResult = navigator::awaitWeakActivityReference.startCoroutineUninterceptedOrReturn(this)
                if (activityResult === suspended) {
                    return suspended
                }
            }
            1 -> {
                result.getOrThrow()
                activityResult = result.getOrThrow()
            }
            // Resumed by the listener's reply; its value becomes the coroutine's result.
            2 -> {
                result.getOrThrow()
                return result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val weakHost = activityResult as WeakReference<*>
        val permission = tag
        // Set before the wait so that a resume lands in the label 2 branch.
        label = 2
        val cont = ContinuationUtils.newCancellable(1, ContinuationUtils.intercepted(this))
        ContinuationUtils.initCancellability(cont)
        val listener = PermissionResultListener(checker, cont)
        // Registered before the request is sent, so a reply cannot arrive with no listener in
        // place.
        checker.addListener(listener)
        // On cancellation the dispatcher's kind 13 is handed the listener, so the checker is not
        // left holding a dead continuation.
        cont.invokeOnCancellation(SettingsDispatcher(checker, 13, listener) as (Throwable?) -> Unit)
        // If the activity has already been collected, no request is sent and the wait ends only
        // when the listener reports or the coroutine is cancelled.
        val host = weakHost.get() as ContextHolder2?
        if (host != null) {
            ActivityCompat.requestPermissions(host, arrayOf(permission), 5406)
        }
        // Yields the value at once if the continuation was already resumed; otherwise it signals a
        // pause.
        val outcome = ContinuationUtils.getResult(cont)
        if (outcome === suspended) {
            return suspended
        }
        return outcome
    }
}
