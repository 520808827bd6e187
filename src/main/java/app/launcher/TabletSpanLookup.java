package app.launcher;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The tablet home grid's span sizes: a section header (HeaderItem) covers the whole row above its
 * rows, an item covers the columns it asks for (SortableItem), up to the grid's column count, any
 * other item one column.
 */
public final class TabletSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final ItemListAdapter adapter;
    public final GridLayoutManager layoutManager;

    public TabletSpanLookup(ItemListAdapter adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        LayoutItem item = adapter.getItems().get(position);
        if (item instanceof HeaderItem) {
            return layoutManager.getSpanCount();
        }
        return item instanceof SortableItem ? Math.min(((SortableItem) item).getSpanSize(), layoutManager.getSpanCount()) : 1;
    }
}
