package app.launcher

import android.content.Intent
import launcher.PackageInfoBase

/**
 * AppSelectionController's menu rows (kind 0 create folder, 1 add shortcut, 2 select more shortcuts, 3 restore order,
 * 4 hide apps: lists the hidden apps, 5 sort by usage). Sorting keeps the order it replaced in `cachedItems` so "restore order" (the row shown
 * while that list is kept) can put it back; adding a shortcut opens the system's shortcut picker; the other rows go to the
 * controller's [AppSelectionController.onMenuAction].
 */
class SelectionMenuAction(private val owner: AppSelectionController, private val kind: Int) : SuspendFunction4 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val selected = owner.selectedPackages
        when (kind) {
            5 -> {
                owner.cachedItems = ArrayList<Any?>(selected)
                // Most used first: an item's index grows with its use (HighUsageStats buckets it by that share).
                selected.sortByDescending { it.index }
                owner.isDirty = true
                owner.refresh()
            }
            3 -> {
                val previous = owner.cachedItems
                if (previous != null) {
                    val kept = previous.filterIsInstance<PackageInfoBase>().filter { selected.contains(it) }
                    val added = selected.filter { !kept.contains(it) }
                    selected.clear()
                    selected.addAll(kept)
                    selected.addAll(added)
                    owner.cachedItems = null
                    owner.isDirty = true
                }
                owner.refresh()
            }
            1 -> {
                val picker = Intent(Intent.ACTION_PICK_ACTIVITY)
                    .putExtra(Intent.EXTRA_INTENT, Intent(Intent.ACTION_CREATE_SHORTCUT))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                owner.context.startActivity(picker)
            }
            4 -> {
                owner.blacklistVisible = true
                owner.refresh()
            }
            else -> owner.onMenuAction(kind)
        }
        return Unit
    }
}
