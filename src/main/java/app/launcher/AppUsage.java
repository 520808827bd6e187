package app.launcher;

import launcher.PackageInfoBase;

/** One app's usage in the overuse survey: the app, its direct and indirect opens and its usage time in milliseconds. */
public final class AppUsage {
    public final PackageInfoBase item;
    public final int directOpenCount;
    public final int indirectOpenCount;
    public final long usageDuration;

    public AppUsage(PackageInfoBase item, int directOpenCount, int indirectOpenCount, long usageDuration) {
        this.item = item;
        this.directOpenCount = directOpenCount;
        this.indirectOpenCount = indirectOpenCount;
        this.usageDuration = usageDuration;
    }
}
