package app.launcher;

import android.view.View;

/**
 * Tile view types 27 and 38: a headline text shown in at most `maxLines` lines.
 */
public final class HeadlineTile extends HeaderViewHolder {
    public HeadlineTile(TileHost host, View view, boolean clickable, int maxLines) {
        super(host, view, clickable);
        this.headerText.setMaxLines(maxLines);
    }
}
