/*
 * Shows a dialog and suspends until a DialogResultCallback hands back the outcome of
 * dialogRequest, then completes with that value. The continuation wraps the intercepted form of
 * this coroutine, so it resumes on this coroutine's dispatcher. A cancellation action is
 * registered before the dialog is shown.
 */
package app.launcher

import dralalio.launcher.dialog.DialogManagerImpl

class  DialogFlowCoroutine(val dialogManager: DialogManagerImpl, val dialogHost: DialogHostRef, val dialogContext: DialogContext, val dialogRequest: DialogRequest, completion: Continuation2<Any?>?): SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope2, p2 as Continuation2<Any?>) as DialogFlowCoroutine).invokeSuspend(UnitResult.UNIT)
    }

    override fun create(value: Any?, completion: Continuation2<Any?>): Continuation2<Any?> {
        val m22: Continuation2<Any?> = DialogFlowCoroutine(dialogManager, dialogHost, dialogContext, dialogRequest,completion)
        return m22
    }
    var label: Int=0
    override fun invokeSuspend(readPagerState: Any?): Any? {
        val suspended = CoroutineStates.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                CoroutineUtils.checkResult(readPagerState)
                // Set before the dialog exists, so a resume from the callback enters branch 1.
                label = 1
                // Suspends until the dialog reports back through its callback
                val continuation = CancellableContinuation2(1, ContinuationUtils.intercepted(this))
                continuation.initCancellability()
                val dialog: BaseDialog = DialogHost(dialogManager.context, dialogHost, DialogResultCallback(dialogRequest, continuation, 0))
                dialog.flag = false
                // The action is registered before showDialog, so it is already in place once the
                // dialog is visible.
                continuation.invokeOnCancellation(DialogManagerAction(dialogManager, 2, dialog))
                dialogManager.showDialog(dialog, dialogContext)
                // If the callback already resumed the continuation, its value is returned at once
                // and branch 1 is never reached.
                val result = continuation.getResult()
                if (result === suspended) {
                    return suspended
                }
                return result
            }
            1 -> {
                CoroutineUtils.checkResult(readPagerState)
                // The value the callback resumed with becomes the coroutine's result.
                return readPagerState
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
