package app.launcher;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * An option row of the options sheet: its icon beside the title, the subtitle under it (hidden when the option has
 * none); a row of priority 4 (an explanation) takes no tap.
 */
public final class TextTileViewHolder extends TileViewHolder {
    public final TextView titleView;
    public final TextView subtitleView;

    public TextTileViewHolder(TileAdapter adapter, View itemView) {
        super(adapter, itemView);
        titleView = itemView.findViewById(R.id.title);
        subtitleView = itemView.findViewById(R.id.subtitle);
    }

    @Override
    public void bind(DiffableItem row) {
        NotificationData data = (NotificationData) row;
        bind(data);
        titleView.setVisibility(data.title == null ? View.GONE : View.VISIBLE);
        titleView.setText(data.title);
        titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(data.icon, null, null, null);
        subtitleView.setVisibility(data.subtitle == null ? View.GONE : View.VISIBLE);
        subtitleView.setText(data.subtitle);
        if (!data.shouldHandle()) {
            itemView.setOnClickListener(null);
            itemView.setClickable(false);
        }
    }
}
