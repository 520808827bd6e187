package app.launcher;

import kotlin.ranges.IntRange;

/**
 * A placed widget's size limits as ResizableWidgetItem builds them from its provider: the
 * preferred height, the minimum width in px and the allowed height range in px. (The image
 * loader's `SizeSpec` in other files is coil's `Dimension`, another thing.)
 */
public final class SizeSpec {
    public final int preferredHeightPx;
    public final int minWidthPx;
    public final IntRange sizeRange;

    public SizeSpec(int preferredHeightPx, int minWidthPx, IntRange sizeRange) {
        this.preferredHeightPx = preferredHeightPx;
        this.minWidthPx = minWidthPx;
        this.sizeRange = sizeRange;
    }
}
