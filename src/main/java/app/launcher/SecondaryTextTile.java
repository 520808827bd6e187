package app.launcher;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * Tile view types 21, 22, 39 and 41: an icon (of the given IconHeaderViewHolder size: 2 normal, 4 small) and a header
 * with a secondary text below it. A search result's row is an icon row, so its long press opens the item's popup
 * (ItemListAdapter.onItemLongClick) as an app row's does.
 */
public class SecondaryTextTile extends IconHeaderViewHolder {
    public final TextView secondaryText;

    public SecondaryTextTile(TileHost host, View view, int iconSize, boolean clickable) {
        super(host, view, iconSize, clickable);
        this.secondaryText = (TextView) view.findViewById(R.id.secondary_text_view);
    }
}
