/*
 * View holder for a home tile with a secondary button: it inflates the tile layout, shows the
 * given icon in the button and registers the button's touch area with the host.
 */
package app.launcher;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

public final class WidgetButtonHolder extends IconHeaderViewHolder {
    public final ImageView buttonIcon;
    public final View buttonRoot;

    public WidgetButtonHolder(TileHost args, RecyclerView parent, Drawable icon) {
        super(args, ViewUtils.inflateLayout(parent, R.layout.home_tile_with_secondary_button), 2, true);
        buttonRoot = itemView.findViewById(R.id.button_touch_bounds);
        buttonIcon = itemView.findViewById(R.id.button_icon);
        buttonIcon.setImageDrawable(icon);
        args.registerTouchBounds(this, buttonRoot);
    }

    @Override
    public final String toString() {
        super.toString();
        // The base text is computed but discarded; a fixed string is returned.
        return "Sbvh{Aivh(t=***)}";
    }
}
