/*
 * View holder for a tile that shows an on/off switch. It reuses the base tile binding, then sets
 * the switch from the item's checked flag.
 */
package app.launcher;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import dralalio.launcher.R;

public final class SwitchViewHolder extends TileViewHolder {
    public final SwitchCompat switchView;

    public SwitchViewHolder(TileAdapter adapter, View itemView) {
        super(adapter, itemView);
        View compoundButton = itemView.findViewById(R.id.compound_button);
        // The compound_button view in the layout must be a SwitchCompat, or this cast throws.
        switchView = (SwitchCompat) compoundButton;
    }

    @Override
    public final void bind(NotificationData item) {
        super.bind(item);
        // Only SwitchItem instances may reach this holder; any other item throws here.
        SwitchItem switchItem = (SwitchItem) item;
        switchView.setChecked(switchItem.checked);
    }

    @Override
    public final void bind(DiffableItem item) {
        // Sends the DiffableItem overload through the NotificationData one, so both paths set the
        // switch state.
        bind((NotificationData) item);
    }
}
