package app.launcher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A sheet adapter's row holder: bind shows the row's entry in the holder's view.
 */
public abstract class SheetViewHolder extends RecyclerView.ViewHolder {
    public final SheetAdapterBase adapter;

    public SheetViewHolder(SheetAdapterBase adapter, View view) {
        super(view);
        this.adapter = adapter;
    }

    public abstract void bind(ListEntry entry);
}
