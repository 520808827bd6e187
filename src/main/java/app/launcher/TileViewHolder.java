package app.launcher;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * A holder of a TileAdapter's row. bind(NotificationData) keeps the bound row, shows its icon beside the title and
 * its subtitle under it (hidden when the option has none) and, in the options sheet (ViewHostScope), hands a tap on
 * the row to the sheet's click handler with this holder and the view; each holder binds its list item through bind(DiffableItem).
 */
public abstract class TileViewHolder extends BaseTileViewHolder {
    public final TileAdapter adapter;
    public NotificationData item;
    public final TextView titleView;
    public final TextView subtitleView;

    public TileViewHolder(TileAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        titleView = itemView.findViewById(R.id.title);
        subtitleView = itemView.findViewById(R.id.subtitle);
    }

    public void bind(NotificationData item) {
        this.item = item;
        if (adapter instanceof ViewHostScope) {
            DialogCallback host = ((ViewHostScope) adapter).host;
            itemView.setOnClickListener(view -> host.invoke(item, this, view));
        }
        titleView.setVisibility(item.title == null ? View.GONE : View.VISIBLE);
        titleView.setText(item.title);
        titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, null, null, null);
        subtitleView.setVisibility(item.subtitle == null ? View.GONE : View.VISIBLE);
        subtitleView.setText(item.subtitle);
    }

    public abstract void bind(DiffableItem item);
}
