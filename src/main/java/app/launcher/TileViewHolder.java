package app.launcher;

import android.view.View;

/**
 * A holder of a TileAdapter's row. bind(NotificationData) keeps the bound row and, in the options
 * sheet (ViewHostScope), hands a tap on the row to the sheet's click handler with this holder and
 * the view; each holder binds its list item through bind(DiffableItem).
 */
public abstract class TileViewHolder extends BaseTileViewHolder {
    public final TileAdapter adapter;
    public NotificationData item;

    public TileViewHolder(TileAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }

    public void bind(NotificationData item) {
        this.item = item;
        if (adapter instanceof ViewHostScope) {
            DialogCallback host = ((ViewHostScope) adapter).host;
            itemView.setOnClickListener(view -> host.invoke(item, this, view));
        }
    }

    public abstract void bind(DiffableItem item);
}
