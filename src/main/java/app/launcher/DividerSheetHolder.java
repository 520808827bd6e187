package app.launcher;

import android.view.View;

/**
 * A sheet's divider row: a line between groups of tiles; it shows no entry data, so binding leaves it as inflated.
 */
public final class DividerSheetHolder extends SheetViewHolder {
    public DividerSheetHolder(SheetAdapterBase adapter, View view) {
        super(adapter, view);
    }

    @Override
    public void bind(ListEntry entry) {
        // a divider shows no entry data
    }
}
