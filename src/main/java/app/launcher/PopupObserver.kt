package app.launcher

/**
 * What the popup does with its presenter's live values (ObserverAdapter kind 4): kind 0, the loading flag: the send
 * button is enabled only while nothing loads and text is typed; kind 1, the reply target: the reply field shows or hides.
 */
class PopupObserver(private val popup: ActionPopup, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> popup.updateSendButton(value != true && !popup.replyEditText.text.isNullOrEmpty())
            else -> popup.setReplyTarget(value as DialogOwner?)
        }
    }
}
