package app.launcher

import kotlin.coroutines.Continuation

/**
 * The notification being replied to changed: the presenter looks for it again (its reply row comes back, or a retry
 * of the page is scheduled when it is gone).
 */
class ReplyTargetRemovedJob(private val popup: ActionPopup, completion: Continuation<*>?) : LaunchBlock() {
    override suspend fun run() {
        (popup.presenter as PagingPresenter).retryLoad()
    }
}
