package app.launcher;

import android.view.View;
import android.widget.TextView;

/**
 * A sheet's message or subheader row: shows the entry's text.
 */
public final class MessageSheetHolder extends SheetViewHolder {
    public MessageSheetHolder(SheetAdapterBase adapter, View view) {
        super(adapter, view);
    }

    @Override
    public void bind(ListEntry entry) {
        ((TextView) this.itemView).setText(entry.label);
    }
}
