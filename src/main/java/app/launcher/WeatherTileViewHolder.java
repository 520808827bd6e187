/*
 * Puts a TileItem's title, icon and subtitle into an hourly weather tile's three views, which the
 * constructor looks up once by id so each bind only sets their contents.
 */
package app.launcher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

/** One hourly weather tile: time, condition icon, temperature / precipitation line. */
public final class WeatherTileViewHolder extends BaseViewHolder {
    public final TextView titleView;
    public final ImageView iconView;
    public final TextView subtitleView;

    public WeatherTileViewHolder(View view) {
        super(view);
        this.titleView = view.findViewById(R.id.header_text_view);
        this.iconView = view.findViewById(R.id.icon_image_view);
        this.subtitleView = view.findViewById(R.id.content_text_view);
    }

    @Override
    public void bind(DiffableItem item) {
        // The cast throws ClassCastException if any item other than a TileItem is bound to this
        // holder.
        TileItem tile = (TileItem) item;
        titleView.setText(tile.title);
        // A null icon clears the image view.
        iconView.setImageDrawable(tile.icon);
        subtitleView.setText(tile.subtitle);
    }
}
