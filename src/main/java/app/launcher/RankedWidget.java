package app.launcher;

import android.appwidget.AppWidgetProviderInfo;

/**
 * A widget provider offered for creation, with its place in the ranked list (WidgetUsageRanker
 * keeps the repository order; AddItemActivity passes 0) and the value of the settings holder each caller hands on.
 */
public final class RankedWidget {
    public final int rank;
    public final AppWidgetProviderInfo info;
    public final Object dependencies;

    public RankedWidget(int rank, AppWidgetProviderInfo info, Object dependencies) {
        this.rank = rank;
        this.info = info;
        this.dependencies = dependencies;
    }
}
