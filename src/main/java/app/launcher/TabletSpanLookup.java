package app.launcher;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The tablet home grid's span sizes: an item covers the columns it asks for (SortableItem), any
 * other item one column.
 */
public final class TabletSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final ItemListAdapter adapter;

    public TabletSpanLookup(ItemListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        LayoutItem item = adapter.getItems().get(position);
        return item instanceof SortableItem ? ((SortableItem) item).getSpanSize() : 1;
    }
}
