package launcher;

import app.launcher.ViewUtils;

import java.util.Comparator;

/**
 * One of the launcher items' sort orders, chosen by kind: 3 by label (case- and accent-insensitive), 4 by
 * position, 5 by last use, most recent first, 6 by item key alone (the order WidgetStateStore keeps
 * its apps and shortcuts in for binary search, so equal items meet). Ties fall back to the item key, so the order is
 * stable for distinct items.
 */
public final class Span implements Comparator<PackageInfoBase> {
    public final int kind;

    public Span(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(PackageInfoBase a, PackageInfoBase b) {
        int result;
        switch (kind) {
            case 3:
                result = ViewUtils.normalizeLabel(null, a.getLabel()).compareTo(ViewUtils.normalizeLabel(null, b.getLabel()));
                break;
            case 4:
                result = Integer.compare(a.getPosition(), b.getPosition());
                break;
            case 5:
                result = Long.compare(b.getTimestamp(), a.getTimestamp());
                break;
            case 6:
                result = 0;
                break;
            default:
                throw new IllegalStateException("Unknown sort kind " + kind);
        }
        return result != 0 ? result : Integer.compare(a.getItemKey().pack(), b.getItemKey().pack());
    }
}
