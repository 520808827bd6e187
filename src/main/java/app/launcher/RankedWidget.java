package app.launcher;

import android.appwidget.AppWidgetProviderInfo;

/**
 * A widget provider offered for creation, with its place in the ranked list (WidgetUsageRanker
 * keeps the repository order; AddItemActivity passes 0) and the color hints the widget is created with.
 */
public final class RankedWidget {
    public final int rank;
    public final AppWidgetProviderInfo info;
    public final Object colorHints;

    public RankedWidget(int rank, AppWidgetProviderInfo info, Object colorHints) {
        this.rank = rank;
        this.info = info;
        this.colorHints = colorHints;
    }
}
