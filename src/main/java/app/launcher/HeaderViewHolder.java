/*
 * Holder for a header row that passes its handler, view and flag to ItemClickData and caches the
 * header TextView.
 */
package app.launcher;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

public class HeaderViewHolder extends ItemClickData {
    public final TextView headerText;

    public HeaderViewHolder(TileHost itemActionHandler, View view, boolean z) {
        super(itemActionHandler, view, z);
        this.headerText = (TextView) view.findViewById(R.id.header_text_view);
    }
}
