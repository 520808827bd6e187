/*
 * Adapter that keeps its LayoutItem rows in a SortedList and creates its holders through
 * TileFactory. Binding, view types and the count all read from the same list by position. Click
 * and long-click listeners are attached per holder, and selection depends on whether a row's item
 * supports the requested flag. Items cannot be selected or moved, and the attach, detach and
 * recycle hooks do nothing.
 */
package app.launcher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

public class SelectableAdapter extends WrapperHolder implements ItemCallbacks, TileHost {
    public final AdapterOwner owner;
    public final ItemFactory selectionHelper;
    public final ItemInfo listener;
    public final SortedList items;

    public SelectableAdapter(AdapterOwner adapterOwner, ItemFactory selectionHelper, ItemInfo listener) {
        this.owner = adapterOwner;
        this.selectionHelper = selectionHelper;
        this.listener = listener;
        // The list's ordering and change callback come from ItemSupplier, given this adapter.
        this.items = new SortedList(LayoutItem.class, new ItemSupplier(this, 0));
    }

    @Override
    public final LayoutItem getItemAt(RecyclerView.ViewHolder viewHolder) {
        int position = viewHolder.getBindingAdapterPosition();
        // The bounds check guards against a stale position after the list shrinks; for example,
        // position 5 with 5 items gives null.
        if (position != RecyclerView.NO_POSITION && position < items.size())
                return (LayoutItem) items.get(position);
        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Holders must be ItemClickData, which TileFactory.createTile is expected to return.
        ItemClickData itemClickData = (ItemClickData) viewHolder;
        LayoutItem layoutItem = (LayoutItem) items.get(position);
        layoutItem.updateVisibility(itemClickData);
    }

    @Override
    public final void bindClick(ItemClickData itemClickData, View view) {
        view.setOnClickListener(new ClickHandler(this, 2, itemClickData));
    }

    @Override
    public final void bindLongClick(ItemClickData itemClickData, View view) {
        view.setOnLongClickListener(new LongClickListener(itemClickData, 0, this));
    }

    @Override
    public final int getItemViewType(int position) {
        return ((LayoutItem) items.get(position)).viewType;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * No item is selectable through this adapter, whatever its type.
     */
    @Override
    public final boolean isSelectable(LayoutItem layoutItem) {
        return false;
    }

    /**
     * Reordering is refused for every pair of positions.
     */
    @Override
    public final boolean canMove(int fromPosition, int toPosition) {
        return false;
    }

    @Override
    public final boolean isItemSelected(ItemClickData itemClickData, int selectionMode) {
        int position = itemClickData.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return false;

        LayoutItem item = (LayoutItem) items.get(position);
        if (item == null) return false;

        boolean isSupported = item.isFlagSupported(selectionMode);
        // When the flag is unsupported, the row is rebound so its view can drop any selected look.
        if (!isSupported) notifyItemChanged(position);
        return isSupported;
    }

    @Override
    public final void onDetached() {}

    @Override
    public final void onAttached() {}

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        return TileFactory.createTile(this, recyclerView, viewType, selectionHelper);
    }

    @Override
    public final void onViewDetached(ItemClickData itemClickData) {}

    @Override
    public final void onViewRecycled(ItemClickData itemClickData) {}
}
