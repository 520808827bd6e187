package app.launcher;

import android.view.View;

/**
 * A sheet's selectable tile row (checkbox, radio button, switch or none): shows whether the entry is selected and
 * selects it when clicked.
 */
public final class TileSheetHolder extends SheetViewHolder {
    public TileSheetHolder(SheetAdapterBase adapter, View view) {
        super(adapter, view);
        view.setOnClickListener(v -> {
            int position = getBindingAdapterPosition();
            if (position != -1) {
                adapter.selectAt(position);
            }
        });
    }

    @Override
    public void bind(ListEntry entry) {
        this.itemView.setActivated(entry.selected);
        this.itemView.setContentDescription(entry.label);
    }
}
