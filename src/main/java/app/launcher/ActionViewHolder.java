/*
 * Binds one calendar tile, picking the layout by a kind that is fixed when the holder is created.
 * Button tiles take text, a start icon and an optional click action from TileButtonItem.
 * Appointment tiles fill two text views from CalendarEventTile and route taps through a
 * ClickHandler.
 */
package app.launcher;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

/** Calendar tile holder: kind 0 a button tile (TileButtonItem: text, icon, click action), 1 an appointment (CalendarEventTile; a tap opens it). */
public final class ActionViewHolder extends BaseViewHolder {
    public final CalendarAdapter adapter;
    public final int kind;

    public ActionViewHolder(CalendarAdapter adapter, View view, int kind) {
        super(view);
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void bind(DiffableItem item) {
        // The kind must match the item, or the cast below throws.
        if (this.kind == 0) {
            TileButtonItem button = (TileButtonItem) item;
            // A non-TextView item view gets no text or icon, but its click listener is still set.
            if (itemView instanceof TextView) {
                TextView textView = (TextView) itemView;
                textView.setText(button.text);
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(button.icon, null, null, null);
            }
            // A null action clears the listener, so a recycled view drops the click of the tile it
            // showed before.
            itemView.setOnClickListener(button.action == null ? null : v -> button.action.invoke(v));
        } else {
            // The kind 1 layout must contain both text view ids, or findViewById returns null and
            // setText throws.
            CalendarEventTile event = (CalendarEventTile) item;
            ((TextView) itemView.findViewById(R.id.header_text_view)).setText(event.title);
            ((TextView) itemView.findViewById(R.id.content_text_view)).setText(event.subtitle);
            // A new handler is created on each bind, holding this event and a reference to the
            // view.
            itemView.setOnClickListener(new ClickHandler(event, 0, new ViewRef(itemView)));
        }
    }
}
