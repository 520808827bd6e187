package app.launcher;

import android.view.View;

/**
 * An option row of the options sheet: its icon beside the title, the subtitle under it (hidden when the option has
 * none); a row of priority 4 (an explanation) takes no tap.
 */
public final class TextTileViewHolder extends TileViewHolder {
    public TextTileViewHolder(TileAdapter adapter, View itemView) {
        super(adapter, itemView);
    }

    @Override
    public void bind(DiffableItem row) {
        NotificationData data = (NotificationData) row;
        bind(data);
        if (!data.shouldHandle()) {
            itemView.setOnClickListener(null);
            itemView.setClickable(false);
        }
    }
}
