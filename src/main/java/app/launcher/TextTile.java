package app.launcher;

import android.view.ViewGroup;

import dralalio.launcher.R;

/**
 * Tile view types 5 and 32: a text-only row, clickable or not.
 */
public final class TextTile extends HeaderViewHolder {
    public TextTile(TileHost host, ViewGroup parent, boolean clickable) {
        super(host, ViewUtils.inflate(parent, R.layout.home_tile_text_only), clickable);
    }
}
