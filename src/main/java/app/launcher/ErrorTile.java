package app.launcher;

import dralalio.launcher.R;
import kotlin.jvm.functions.Function1;

/**
 * The calendar's weather error tile (in place of the weather strip when the forecast failed):
 * shown with the weather error layout; a click on it runs onClick with the clicked view.
 */
public final class ErrorTile extends BaseItem {
    public final long timeMillis;
    public final Function1 onClick;

    public ErrorTile(long timeMillis, Function1 onClick) {
        super(new DayMarker(timeMillis).dayStart, 1);
        this.timeMillis = timeMillis;
        this.onClick = onClick;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.calendar_tile_weather_error;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ErrorTile && ((ErrorTile) other).timeMillis == this.timeMillis;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.timeMillis);
    }
}
