package app.launcher;

import android.view.ViewGroup;

import dralalio.launcher.R;

/**
 * Tile view type 3: a prompt card's row (TitleItem, home's PromptCards): its icon, text and button.
 */
public final class SpacerTile extends TitleViewHolder {
    public SpacerTile(TileHost host, ViewGroup parent) {
        super(host, ViewUtils.inflate(parent, R.layout.prompt_title_row));
    }
}
