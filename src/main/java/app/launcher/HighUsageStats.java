/*
 * Reads a stored count from preferences and, when it is high enough, sorts items into five buckets
 * by index relative to that count.
 */
package app.launcher;

import launcher.PackageInfoBase;

public final class HighUsageStats {
    public final boolean isHighUsage;
    public final double usageCount;

    public HighUsageStats(UploadState state) {
        int count = state.preferences.getInt("dralalio.launcher.key.HIGH_USAGE_COUNT_v2", 0);
        // The count must exceed 3200 (25 × 128) to be treated as high usage.
        this.isHighUsage = count / 128.0F > 25.0F;
        this.usageCount = (double) state.preferences.getInt("dralalio.launcher.key.HIGH_USAGE_COUNT_v2", 0);
    }

    public final Integer bucketFor(PackageInfoBase item) {
        if (!this.isHighUsage) return null;
        double ratio = item.getIndex();
        ratio /= this.usageCount;
        // For example, index 30 with a count of 4000 gives 0.0075, which is bucket 1.
        return ratio < 0.005 ? 0 : ratio < 0.01 ? 1 : ratio < 0.04 ? 2 : ratio < 0.07 ? 3 : 4;
    }
}
