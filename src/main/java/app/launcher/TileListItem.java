package app.launcher;

import dralalio.launcher.R;

/** A tile at its position in a tile sheet's list, with the listener its click goes to. */
public final class TileListItem extends BaseItem {
    public final Tile tile;
    public final int position;
    public final ItemClickListener clickListener;
    public final IconLoader2 iconLoader;
    public final ChangeListener changeListener;

    public TileListItem(Tile tile, int position, ItemClickListener clickListener, IconLoader2 iconLoader, ChangeListener changeListener) {
        super(position, 0);
        this.tile = tile;
        this.position = position;
        this.clickListener = clickListener;
        this.iconLoader = iconLoader;
        this.changeListener = changeListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sheet_tile_no_selection_indicator;
    }

    /** Tiles keep their list order. */
    @Override
    public int compareItems(BaseItem other) {
        int byType = super.compareItems(other);
        return byType != 0 ? byType : Integer.compare(position, ((TileListItem) other).position);
    }
}
