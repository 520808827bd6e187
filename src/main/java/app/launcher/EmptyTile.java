package app.launcher;

import android.view.ViewGroup;

import dralalio.launcher.R;

/**
 * Tile view type 25: the empty-state row of a list; not clickable.
 */
public final class EmptyTile extends HeaderViewHolder {
    public EmptyTile(TileHost host, ViewGroup parent) {
        super(host, ViewUtils.inflate(parent, R.layout.popup_tile_empty_state), false);
    }
}
