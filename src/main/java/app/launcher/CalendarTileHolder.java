package app.launcher;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import dralalio.launcher.R;

/**
 * A calendar tile's holder (calendar_tile_daily; DailyForecastItem): today's weather summary and icon, and the event
 * rows' container with one DayRow per row (rows are inflated with its context, LauncherSuspendLambda kind 5);
 * [rowStyle] is the colour of an event dot without its own colour.
 */
public final class CalendarTileHolder extends ItemClickData {
    public final ViewGroup rowContainer;
    public final TextView summaryView;
    public final ImageView iconView;
    public final ArrayList<DayRow> rows = new ArrayList<>();
    public final int rowStyle;

    public CalendarTileHolder(TileHost host, View view) {
        super(host, view, true);
        this.rowContainer = view.findViewById(R.id.events_container);
        this.summaryView = view.findViewById(R.id.description_text_view);
        this.iconView = view.findViewById(R.id.icon_image_view);
        this.rowStyle = ColorResolver.resolveColor(this.context, R.color.niagara_river);
    }
}
