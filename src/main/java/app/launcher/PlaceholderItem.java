package app.launcher;

import android.view.View;

import dralalio.launcher.R;

/** The one item a tile sheet's list shows when it has no tiles: an icon, clickable when onClick is set. */
public final class PlaceholderItem extends BaseItem {
    public final int position;
    public final ScaledIcon icon;
    public final View.OnClickListener onClick;

    public PlaceholderItem(int position, ScaledIcon icon, View.OnClickListener onClick) {
        super(position, 1);
        this.position = position;
        this.icon = icon;
        this.onClick = onClick;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sheet_tile_no_selection_indicator;
    }
}
