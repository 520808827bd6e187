package app.launcher;

import dralalio.launcher.R;

/**
 * The calendar's weather strip tile (CalendarAdapter adds it when the forecast gives tiles): shown
 * with the horizontal recycler layout, which lists the adapter's weather tiles.
 */
public final class HeaderTile extends BaseItem {
    public final long timeMillis;

    public HeaderTile(long timeMillis) {
        super(new DayMarker(timeMillis).dayStart, 0);
        this.timeMillis = timeMillis;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_tile_recycler_view_horizontal;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof HeaderTile && ((HeaderTile) other).timeMillis == this.timeMillis;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.timeMillis);
    }
}
