package app.launcher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A holder of a TileAdapter's row. bind(NotificationData) keeps the bound row; each holder binds
 * its list item through bind(DiffableItem).
 */
public abstract class TileViewHolder extends RecyclerView.ViewHolder {
    public final TileAdapter adapter;
    public NotificationData item;

    public TileViewHolder(TileAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }

    public void bind(NotificationData item) {
        this.item = item;
    }

    public abstract void bind(DiffableItem item);
}
