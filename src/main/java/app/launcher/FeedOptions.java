package app.launcher;

import java.util.Comparator;

import launcher.PackageInfoBase;

/**
 * R8's multi-kind comparator. Kind 6 orders launcher items by their packed item key, the order
 * WidgetStateStore keeps its widget and shortcut lists in for binary search.
 */
public final class FeedOptions implements Comparator<Object> {
    public final int kind;

    public FeedOptions(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(((PackageInfoBase) a).getItemKey().pack(), ((PackageInfoBase) b).getItemKey().pack());
    }
}
