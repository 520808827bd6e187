package app.launcher

import kotlin.coroutines.Continuation

/** A notification's inline reply offered to the popup: SetTextCoroutine makes it the reply target and fills the field. */
class ReplyJob(private val popup: ActionPopup, private val owner: DialogOwner, private val text: CharSequence?,
               completion: Continuation<*>?) : LaunchBlock() {
    override suspend fun run() {
        SetTextCoroutine(popup, owner, text)
    }
}
