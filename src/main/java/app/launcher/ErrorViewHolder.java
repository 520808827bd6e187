package app.launcher;

import android.view.View;

/** The calendar's weather error tile: a click runs the tile's onClick with the clicked view. */
public final class ErrorViewHolder extends BaseViewHolder {
    public final CalendarAdapter adapter;

    public ErrorViewHolder(CalendarAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }

    @Override
    public void bind(DiffableItem item) {
        ErrorTile tile = (ErrorTile) item;
        itemView.setOnClickListener(v -> tile.onClick.invoke(v));
    }
}
