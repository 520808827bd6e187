package app.launcher;

import android.view.View;
import android.widget.TextView;

/**
 * A sheet's button row (positive / negative): shows the entry's label on the button.
 */
public final class ButtonSheetHolder extends SheetViewHolder {
    public ButtonSheetHolder(SheetAdapterBase adapter, View view) {
        super(adapter, view);
    }

    @Override
    public void bind(ListEntry entry) {
        ((TextView) this.itemView).setText(entry.label);
    }
}
