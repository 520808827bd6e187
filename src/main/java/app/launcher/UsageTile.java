package app.launcher;

import android.view.ViewGroup;

import dralalio.launcher.R;

/**
 * Tile view type 37: an app's usage row (name and usage text below it); clickable.
 */
public final class UsageTile extends HeaderViewHolder {
    public UsageTile(TileHost host, ViewGroup parent) {
        super(host, ViewUtils.inflate(parent, R.layout.home_tile_secondary_text), true);
    }
}
