package app.launcher;

/**
 * The stored description of a placed widget that ResizableWidgetItem is built from and gives back
 * (createInfo): the widget id, the provider's package and class (labelKey), the user serial, the
 * item key, the minimum width, the texts, the width share in percent, the minimum height in dp
 * and the flags.
 */
public final class WidgetParams {
    public final int widgetId;
    public final String packageName;
    public final String labelKey;
    public final long userId;
    public final long itemKey2;
    public final int minWidth;
    public final String title;
    public final String subtitle;
    public final int maxWidthPercent;
    public final int minHeightDp;
    public final int flags;

    public WidgetParams(int widgetId, String packageName, String labelKey, long userId, long itemKey2, int minWidth, String title, String subtitle, int maxWidthPercent, int minHeightDp, int flags) {
        this.widgetId = widgetId;
        this.packageName = packageName;
        this.labelKey = labelKey;
        this.userId = userId;
        this.itemKey2 = itemKey2;
        this.minWidth = minWidth;
        this.title = title;
        this.subtitle = subtitle;
        this.maxWidthPercent = maxWidthPercent;
        this.minHeightDp = minHeightDp;
        this.flags = flags;
    }
}
