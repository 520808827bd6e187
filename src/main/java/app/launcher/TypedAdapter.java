package app.launcher;

import dralalio.launcher.R;

/**
 * A TileAdapter whose rows are all of one class (the options sheet's ActionRequests): a row's view type is its layout,
 * a bare request (priority 3) a divider, a switch row the switch tile, a row with a subtitle the two-line tile, any
 * other the one-line tile.
 */
public abstract class TypedAdapter extends TileAdapter {
    public final Class itemClass;

    public TypedAdapter(Class itemClass) {
        this.itemClass = itemClass;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = itemClass.cast(items.get(position));
        if (item instanceof SwitchItem) {
            return R.layout.dialog_sheet_tile_switch;
        }
        if (item instanceof NotificationData) {
            return ((NotificationData) item).subtitle != null ? R.layout.details_sheet_tile_secondary
                    : R.layout.dialog_sheet_tile_no_selection_indicator;
        }
        return R.layout.dialog_sheet_tile_divider;
    }
}
