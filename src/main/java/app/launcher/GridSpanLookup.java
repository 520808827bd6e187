package app.launcher;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The icon pack grid's span sizes: an item asking for more than one column (SortableItem) covers
 * the whole row, whatever the grid's current column count; any other item one column.
 */
public final class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final ItemListAdapter adapter;
    public final GridLayoutManager layoutManager;

    public GridSpanLookup(ItemListAdapter adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        LayoutItem item = adapter.getItems().get(position);
        if (item instanceof SortableItem && ((SortableItem) item).getSpanSize() > 1) {
            return layoutManager.getSpanCount();
        }
        return 1;
    }
}
