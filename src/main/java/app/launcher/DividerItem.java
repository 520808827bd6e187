package app.launcher;

import dralalio.launcher.R;

/**
 * A divider line between groups of sheet rows, at its position in the sheet.
 */
public final class DividerItem extends TokenBase {
    public DividerItem(int position) {
        super(position);
    }

    @Override
    public int getCapacity() {
        return R.layout.dialog_sheet_tile_divider;
    }
}
