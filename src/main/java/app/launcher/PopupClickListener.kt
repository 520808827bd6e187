package app.launcher

import android.view.View

/** The popup's buttons: kind 0 sends the typed reply, 1 (the dismiss view) and 2 (resize done) close the popup. */
class PopupClickListener(private val popup: ActionPopup, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> popup.sendReply(popup.replyEditText.text)
            else -> (popup.presenter as PagingPresenter).dismiss()
        }
    }
}
