/*
 * Points the holder's paging presenter at a chosen item and loads that item's page into the
 * holder's recycler view.
 */
package app.launcher

import launcher.PackageInfoBase
import androidx.recyclerview.widget.RecyclerView

class RecyclerUpdateTask(private val holder: ActionPopup, private val target: PackageInfoBase) {
	suspend fun run() {
		val presenter = holder.presenter as PagingPresenter
		val recyclerView = holder.recyclerView
		// When skipEmpty is false, the presenter's scope is cancelled and neither the current item
		// nor the page changes.
		if (!presenter.skipEmpty) {
			presenter.scope.cancel()
			return
		}
		// Re-selecting the current item switches back to the source item
		val targetItem = if (target == presenter.currentItem && target != presenter.source) presenter.source else target
		presenter.currentItem = targetItem
		presenter.fetchPage(recyclerView, refresh = false)
	}
}
