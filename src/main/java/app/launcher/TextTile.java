package app.launcher;

import android.view.ViewGroup;

import dralalio.launcher.R;

/**
 * Tile view types 5 and 32: an expanded notification (NotificationItem.bindExpanded), clickable or not.
 */
public final class TextTile extends ExpandedViewHolder {
    public TextTile(TileHost host, ViewGroup parent, boolean clickable) {
        super(host, ViewUtils.inflate(parent, R.layout.popup_tile_notification_expanded), clickable, 3);
    }
}
