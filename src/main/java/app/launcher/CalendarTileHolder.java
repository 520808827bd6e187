package app.launcher;

import android.content.Context;
import android.view.ViewGroup;

/**
 * A calendar tile's holder: the context its event rows are inflated with, and the rows' container.
 */
public final class CalendarTileHolder {
    public final Context context;
    public final ViewGroup rowContainer;

    public CalendarTileHolder(ViewGroup rowContainer) {
        this.rowContainer = rowContainer;
        this.context = rowContainer.getContext();
    }
}
