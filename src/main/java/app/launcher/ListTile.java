package app.launcher;

import android.view.ViewGroup;

import dralalio.launcher.R;

/**
 * Tile view types 10 and 11: a clickable list row with icon and text, indented (11) or not (10).
 */
public final class ListTile extends IconHeaderViewHolder {
    public ListTile(TileHost host, ViewGroup parent, boolean indented) {
        super(host, ViewUtils.inflate(parent, indented ? R.layout.home_tile_indented : R.layout.home_tile_default), true, true);
    }
}
