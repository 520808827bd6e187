package app.launcher;

import android.appwidget.AppWidgetProviderInfo;

/**
 * A widget provider offered for creation, with its place in the ranked list (WidgetUsageRanker
 * keeps the repository order; AddItemActivity passes 0) and the value of the settings holder each caller hands on.
 * Widgets order by label, then by that place (WidgetUsageRanker sorts each package's widgets so).
 */
public final class RankedWidget implements Comparable<RankedWidget> {
    public final int rank;
    public final AppWidgetProviderInfo info;
    public final Object dependencies;

    public RankedWidget(int rank, AppWidgetProviderInfo info, Object dependencies) {
        this.rank = rank;
        this.info = info;
        this.dependencies = dependencies;
        this.user = new PackageKey(info.provider.getPackageName(), info.getProfile());
    }

    /** The provider's package under the profile it is installed in (WidgetUsageRanker groups the widgets by it). */
    public final PackageKey user;

    @Override
    public int compareTo(RankedWidget other) {
        String label = info.label == null ? "" : info.label;
        String otherLabel = other.info.label == null ? "" : other.info.label;
        int byLabel = label.compareToIgnoreCase(otherLabel);
        return byLabel != 0 ? byLabel : Integer.compare(rank, other.rank);
    }
}
