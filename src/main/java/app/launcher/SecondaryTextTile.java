package app.launcher;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * Tile view types 21, 22, 39 and 41: a header with a secondary text below it, shown in at most `maxLines` lines.
 */
public final class SecondaryTextTile extends HeaderViewHolder {
    public final TextView secondaryText;

    public SecondaryTextTile(TileHost host, View view, int maxLines, boolean clickable) {
        super(host, view, clickable);
        this.secondaryText = (TextView) view.findViewById(R.id.secondary_text_view);
        this.secondaryText.setMaxLines(maxLines);
    }
}
