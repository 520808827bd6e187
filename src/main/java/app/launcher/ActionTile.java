package app.launcher;

import android.view.ViewGroup;

import dralalio.launcher.R;

/**
 * Tile view type 2: a clickable action row (icon and text); its clicks go to the host, `callbacks` is the item factory
 * the list was built with.
 */
public final class ActionTile extends IconHeaderViewHolder {
    public final ItemFactory callbacks;

    public ActionTile(TileHost host, ViewGroup parent, ItemFactory callbacks) {
        super(host, ViewUtils.inflate(parent, R.layout.home_tile_default), true, true);
        this.callbacks = callbacks;
    }
}
