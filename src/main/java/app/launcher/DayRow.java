package app.launcher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * One event row of a calendar tile (calendar_widget_tile_event, DailyForecastItem): its title, its time line, its
 * colour dot, and the dot's colour for an event without one. ClickHandler kind 0 opens the event from its view.
 */
public final class DayRow extends ViewRef {
    public final View itemView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView colorIndicator;
    public final int defaultColor;

    public DayRow(View itemView, int defaultColor) {
        super(itemView);
        this.itemView = itemView;
        this.titleView = itemView.findViewById(R.id.header_text_view);
        this.subtitleView = itemView.findViewById(R.id.content_text_view);
        this.colorIndicator = itemView.findViewById(R.id.icon_image_view);
        this.defaultColor = defaultColor;
    }
}
