package app.launcher;

import android.view.ViewGroup;

import dralalio.launcher.R;

/**
 * Tile view type 6: a divider line between groups of tiles; not clickable.
 */
public final class DividerTile extends ItemClickData {
    public DividerTile(TileHost host, ViewGroup parent) {
        super(host, ViewUtils.inflate(parent, R.layout.dialog_sheet_tile_divider), false);
    }
}
