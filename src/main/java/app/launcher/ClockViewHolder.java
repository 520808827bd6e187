package app.launcher;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import dralalio.launcher.R;

/**
 * The view holder of the clock item (ClockFeedItem, tile view type 2): the time and date, the next
 * calendar event's title and time, the rain line and the subtitle (the battery, with a charging
 * icon). It keeps what it last showed, so a rebind only redraws what changed.
 */
public final class ClockViewHolder extends ItemClickData implements KoinHolder {
    public final TextView timeView;
    public final TextView dateView;
    public final TextView eventTitleView;
    public final TextView eventTimeView;
    public final TextView rainView;
    public final TextView subtitleView;
    public final View agendaView;
    public final Drawable subtitleIcon;
    /** Gives the FontManager the clock takes its typefaces from. */
    public final ValueProvider fontHolderLazy;
    public LayoutItem boundItem;
    public Boolean lastTinyClock;
    public WidgetState lastState;

    public ClockViewHolder(TileHost host, ViewGroup parent, ItemFactory callbacks) {
        super(host, ViewUtils.inflate(parent, R.layout.home_tile_clock), false);
        this.fontHolderLazy = CollectionsExt.lazy(1, new KoinLazy(this, FontHolder.class));
        this.timeView = view.findViewById(R.id.clock);
        this.dateView = view.findViewById(R.id.date);
        this.agendaView = view.findViewById(R.id.agenda_container);
        this.eventTitleView = view.findViewById(R.id.event_title);
        this.eventTimeView = view.findViewById(R.id.event_time);
        this.rainView = view.findViewById(R.id.rain);
        this.subtitleView = view.findViewById(R.id.subtitle);
        this.subtitleIcon = ContextCompat.getDrawable(context, R.drawable.ic_battery_charging_24dp);
    }

    /**
     * Routes the clock's and the agenda area's clicks to item (its onBind) and their long clicks
     * to its performAction.
     */
    public final void attach(LayoutItem item) {
        View[] targets = {timeView, agendaView};
        for (View target : targets) {
            target.setOnClickListener(v -> item.onBind(null, this, v));
            target.setOnLongClickListener(v -> item.performAction(null, this, v));
        }
    }

    /** Whether a calendar event is shown (its title line is visible). */
    public final boolean isAvailable() {
        return eventTitleView.getVisibility() == View.VISIBLE;
    }
}
