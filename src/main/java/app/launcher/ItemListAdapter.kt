package app.launcher

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import launcher.PackageInfoBase

/**
 * Adapter for the launcher's list rows. It holds the current item list and builds holders through
 * TileFactory. It binds each row fully or partly by payload, and passes clicks, long presses,
 * swipes and drags to the navigator, popup controller and screen host it is given.
 */
class ItemListAdapter(
    val listener: Navigator,
    val selectionHelper: ScreenHost,
    val imageLoader: PopupWidgetController,
    val itemRemover: ActionContext,
    val iconOptions: ItemInfo,
    val viewFactory: ItemFactory
) : WrapperHolder(), ItemCallbacks, TileHost {

    /**
     * The rows currently shown. Every position-based method indexes this list, so it is replaced
     * whole rather than mutated, and each replacement must go with the matching notify calls.
     */
    var items: List<LayoutItem> = emptyList()

    init {
        hasStableIds()
        // A widget stack's long press (WidgetStackViewHolder): the shown widget's popup, anchored on the stack.
        viewFactory.callback = { widget, holder ->
            val item = getItemAt(holder)
            if (widget != null && item != null && imageLoader.tryShowPopup(widget, iconOptions, item, holder.recyclerView)) {
                (listener as DefaultNavigator).vibrate()
            }
        }
    }

    override fun getItemAt(holder: RecyclerView.ViewHolder): LayoutItem? {
        val position = holder.bindingAdapterPosition
        // bindingAdapterPosition is -1 when the holder is no longer bound to this adapter. A stale
        // position past the end of a shorter list also yields null instead of throwing.
        return if (position != -1 && position < items.size) items[position] else null
    }

    override fun getItemViewType(position: Int): Int = items[position].viewType

    // Replaces the items and dispatches the diff result's updates to this adapter.
    fun sortItems(newItems: List<LayoutItem>, diffResult: DiffUtil.DiffResult) {
        // The list is swapped before the diff is dispatched, so the insert and remove callbacks
        // that reach the RecyclerView already see counts from newItems. newItems should be the
        // same list that was given to calculateDiff.
        items = newItems

        val batch = AdapterListUpdateCallback(this)
        diffResult.dispatchUpdatesTo(batch)
    }

    suspend fun calculateDiff(newItems: List<LayoutItem>): DiffUtil.DiffResult {
        // The old list is copied so the diff compares against a fixed snapshot even if items is
        // replaced while the work runs on the Default dispatcher. The result is meant for
        // sortItems.
        val diffCallback = DiffCallback(ArrayList(items), newItems)
        return withContext(Dispatchers.Default) { diffCallback.calculateDiff() }
    }

    override fun onItemLongClick(holder: ItemClickData) {
        val item = getItemAt(holder)
        val viewHolder = holder as? IconHeaderViewHolder ?: return
        // Holders other than IconHeaderViewHolder were already ignored silently. A popup is only
        // tried for PopupCapable items with bit 0x4 set in flags. The vibration follows only when
        // the controller reports that it showed the popup.
        if (item != null && item.flags and 0x4 == 0x4 && item is PopupCapable) {
            val popupItem = item as PopupItem
            val view = viewHolder.iconImageView
            if (imageLoader.tryShowPopup(popupItem.popupData as PackageInfoBase, iconOptions, item, view)) {
                (listener as DefaultNavigator).vibrate()
            }
        } else if (item == null) {
            // Only a missing item is logged. A present item that fails the flag or type check does
            // nothing.
            ErrorLogger.log(RuntimeException("hsi == null || viewHolder.iconImageView == null"))
        }
    }

    override fun release() {
        imageLoader.onPopupAttached()
    }

    override fun getItemId(position: Int): Long = items[position].itemId

    /**
     * Clears any running animation so a recycled view does not carry it into its next binding.
     */
    override fun onViewRecycled(holder: ItemClickData) {
        (holder as ItemClickData).itemView.clearAnimation()
    }

    override fun bindWithPayloads(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any?>) {
        val infoHolder = holder as ItemClickData
        val item = items[position]
        // No payloads means a full rebind, the same as onBindViewHolder.
        if (payloads.isEmpty()) {
            item.updateVisibility(infoHolder)
            return
        }
        for (payload in payloads) {
            // Each non-null payload selects a partial rebind: 1 updates a switch's or a selection row's checked state,
            // 3 reruns a custom binder, 2 rebinds an updatable item. Other values are ignored.
            if (payload == null) continue
            when {
                payload == 1 -> {
                    val checkable = item as? CheckableItem
                    if (checkable != null) {
                        val layout = (infoHolder as SwitchViewHolder).switchView
                        val checked = (checkable as SwitchItem).checked
                        layout.isChecked = checked
                    }
                    if (item is DragHandleTutorialItem) (infoHolder as TutorialItemViewHolder).checkBox.isChecked = item.checked
                }
                payload == 3 -> {
                    val customItem = item as? CustomItem
                    if (customItem != null) {
                        customItem.binder.bind(infoHolder as CustomViewHolder)
                    }
                }
                payload == 2 -> {
                    (item as? UpdatableItem)?.onBind(infoHolder)
                }
                // The packages whose notification dots changed (ScreenHost's queue): their app rows rebind, home's and the drawer's.
                payload is Set<*> -> {
                    // A row rebinds fully when its user is in the set. A row matching neither type
                    // is left alone.
                    if (item is AppHsi && item.app.user in payload) item.bind(infoHolder)
                    if (item is ListItem && item.packageInfo.user in payload) item.bind(infoHolder)
                }
            }
        }
    }

    override fun onItemSwiped(holder: ItemClickData) {
        // Rebinds the swiped row in place instead of removing it. A holder already detached (-1)
        // is skipped.
        val position = holder.bindingAdapterPosition
        if (position != -1) {
            notifyItemChanged(position)
        }
    }

    /**
     * Returns true, changing nothing, when the item supports the given flag type. Otherwise a row
     * that cannot swipe is rebound and false is returned. A swipeable row is instead dropped from
     * items and its removal announced at once. ItemRemoveRunnable is then posted to the main
     * looper with both lists and the position, so it runs after this call returns. Example: with
     * five items and position 2, the result is a four-item list and a removal notice at 2.
     */
    override fun isItemSelected(holder: ItemClickData, type: Int): Boolean {
        val position = holder.bindingAdapterPosition
        if (position == -1) return false
        val result = items[position].isFlagSupported(type)
        if (result) return result
        if (!holder.canSwipe) {
            notifyItemChanged(position)
            return result
        }
        val oldList = items
        val removed = oldList[position]
        val newList = ArrayList<LayoutItem>(oldList.size)
        // Only the first occurrence of the removed item is dropped.
        var found = false
        for (item in oldList) {
            if (!found && item == removed) {
                found = true
                continue
            }
            newList.add(item)
        }
        // items is replaced before the removal notice so getItemCount already reports the smaller
        // size.
        items = newList
        notifier.notifyItemRangeRemoved(position, 1)
        Handler(Looper.getMainLooper()).post(ItemRemoveRunnable(this, newList, oldList, position))
        return result
    }

    override fun getItemCount(): Int = items.size

    // Announces a change of one item / a range of items (no payload: the rows rebind fully).
    fun notifyChanged(position: Int) = notifier.notifyItemRangeChanged(position, 1, null)

    fun notifyRangeChanged(positionStart: Int, itemCount: Int) =
        notifier.notifyItemRangeChanged(positionStart, itemCount, null)

    override fun isSelectable(item: LayoutItem): Boolean {
        // Only drag-handle rows with their handle shown count as selectable. canMove applies the
        // same test to the drop target.
        return item is DragHandleTutorialItem && item.showHandle
    }

    override fun canMove(fromPosition: Int, toPosition: Int): Boolean {
        if (fromPosition == toPosition) {
            return false
        }
        // The target is read from the screen host's item store, not this adapter's list. Equal
        // positions are rejected above, so the screen is never asked about a drag that has not
        // moved.
        val target = selectionHelper.itemStore.items[toPosition]
        // The drop target must itself be a row with its drag handle shown, and the shown screen must
        // accept the move.
        return target is DragHandleTutorialItem && target.showHandle &&
            selectionHelper.getCurrentScreen().requestMove(fromPosition, toPosition)
    }

    // Nothing to do when dragging ends.
    override fun onDragEnd() {
    }

    override fun bindClick(holder: ItemClickData, view: View) {
        // The holder, not a position, is captured, so the click is resolved against whatever the
        // holder is bound to when it happens.
        view.setOnClickListener { listener.onItemClick(holder, it) }
    }

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder =
        TileFactory.createTile(this, parent, viewType, viewFactory)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        items[position].updateVisibility(holder as ItemClickData)
    }

    override fun bindLongClick(holder: ItemClickData, view: View) {
        // Returning true consumes the long press, so the click listener does not also fire.
        view.setOnLongClickListener {
            onItemLongClick(holder)
            true
        }
    }

    /** This adapter, as AppShortcutItem reads it (`host.itemStore.adapter`). */
    val adapter: ItemListAdapter get() = this

    /** [count] rows from [position] changed, with [payload] for their holders (AppShortcutItem's link row). */
    fun notifyItemChanged(position: Int, count: Int, payload: Any?) = notifier.notifyItemRangeChanged(position, count, payload)

    companion object
}
