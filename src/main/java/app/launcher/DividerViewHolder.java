package app.launcher;

import android.view.View;

/**
 * The options sheet's divider row (a bare ActionRequest): a line with nothing to bind and no tap.
 */
public final class DividerViewHolder extends TileViewHolder {
    public DividerViewHolder(TileAdapter adapter, View itemView) {
        super(adapter, itemView);
    }

    @Override
    public void bind(DiffableItem item) {
        itemView.setClickable(false);
    }
}
