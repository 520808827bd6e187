package app.launcher

import kotlin.coroutines.Continuation

/** Loads the opened popup's notification page into its list (the presenter's refresh against the popup's recycler). */
class PopupObserveJob(private val popup: ActionPopup, completion: Continuation<*>?) : LaunchBlock() {
    override suspend fun run() {
        (popup.presenter as PagingPresenter).awaitRefresh(popup.recyclerView)
    }
}
