package app.launcher;

import android.view.View;

/**
 * Tile view type 16: a widget's preview; clicking it picks the widget.
 */
public final class WidgetPreviewTile extends ItemClickData {
    public WidgetPreviewTile(TileHost host, View view) {
        super(host, view, true);
    }
}
