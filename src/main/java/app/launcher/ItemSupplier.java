package app.launcher;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedListAdapterCallback;

/**
 * The sorted-list callback of an adapter over a fixed item list (SelectableAdapter, kind 0): items keep the order they
 * were added in (every pair compares equal; the sort is stable), an item is the same by its id and unchanged when its
 * contents are equal; changes go to the adapter.
 */
public final class ItemSupplier extends SortedListAdapterCallback<LayoutItem> {
    public final int kind;

    public ItemSupplier(RecyclerView.Adapter adapter, int kind) {
        super(adapter);
        this.kind = kind;
    }

    @Override
    public int compare(LayoutItem a, LayoutItem b) {
        return 0;
    }

    @Override
    public boolean areContentsTheSame(LayoutItem oldItem, LayoutItem newItem) {
        return oldItem.contentsEqual(newItem);
    }

    @Override
    public boolean areItemsTheSame(LayoutItem a, LayoutItem b) {
        return a.equals(b);
    }
}
