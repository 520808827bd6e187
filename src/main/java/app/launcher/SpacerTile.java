package app.launcher;

import android.view.ViewGroup;

import dralalio.launcher.R;

/**
 * Tile view type 3: empty space between tiles; not clickable.
 */
public final class SpacerTile extends ItemClickData {
    public SpacerTile(TileHost host, ViewGroup parent) {
        super(host, ViewUtils.inflate(parent, R.layout.home_tile_padding), false);
    }
}
