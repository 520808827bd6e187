/*
 * bind picks the click behaviour from the item's runtime type. Tile items route clicks to their
 * listener, and placeholders get their drawable as background and their own click action. Other
 * items are left untouched.
 */
package app.launcher;

import android.view.View;

/** Holder of one tile-sheet tile: a click goes to the tile's listener (or the placeholder's action). */
public final class SheetTileViewHolder extends BaseViewHolder {
    public final BaseTilePresenter presenter;

    public SheetTileViewHolder(BaseTilePresenter presenter, View view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void bind(DiffableItem item) {
        if (item instanceof TileListItem) {
            TileListItem tileItem = (TileListItem) item;
            itemView.setOnClickListener(v -> {
                if (tileItem.clickListener != null) {
                    tileItem.clickListener.onItemClick(v, tileItem.tile);
                }
            });
        } else if (item instanceof PlaceholderItem) {
            PlaceholderItem placeholder = (PlaceholderItem) item;
            itemView.setBackground(placeholder.icon.drawable);
            itemView.setOnClickListener(placeholder.onClick);
            // setOnClickListener makes the view clickable even for a null listener, so this turns
            // clicks off when the placeholder has no action.
            itemView.setClickable(placeholder.onClick != null);
        }
    }
}
