package app.launcher

import android.view.View
import dralalio.launcher.notification.NotificationListener

/** "Clear all" (kind 3): the popup's dismissible notifications are cancelled and the popup closes. */
class PresenterClickListener(private val kind: Int, private val presenter: PagingPresenter) : View.OnClickListener {
    override fun onClick(v: View?) {
        val listener: NotificationListener? = NotificationListenerRef.getListener()
        for (row in presenter.adapter.items) {
            if (row is PathContentItem && row.entry.dismissible) {
                listener?.cancelNotification(row.entry.statusBarNotification.key)
            }
        }
        presenter.dismiss()
    }
}
