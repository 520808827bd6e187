package app.launcher;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;

import java.util.List;

/**
 * The height a widget stack shares (WidgetCreator fits a new widget to its stack): {@code span} is the
 * current height in px, {@code spec.spanLimits} the provider's resize range (ResizableWidgetItem.sizeSpec).
 */
public final class StackSpan {
    public final int span;
    public final Spec spec;

    public StackSpan(int span, Spec spec) {
        this.span = span;
        this.spec = spec;
    }

    /** The resize limits of one widget. */
    public static final class Spec {
        public final Limits spanLimits;

        public Spec(Limits spanLimits) {
            this.spanLimits = spanLimits;
        }
    }

    /** The smallest and largest height, in px. */
    public static final class Limits {
        public final int min;
        public final int max;

        public Limits(int min, int max) {
            this.min = min;
            this.max = max;
        }
    }

    /**
     * The item's height and limits, its size spec built from its provider info first when missing;
     * null when the widget id has no provider info.
     */
    public static StackSpan ofItem(WallpaperStore store, ResizableWidgetItem item) {
        if (item.sizeSpec == null) {
            AppWidgetProviderInfo info = AppWidgetManager.getInstance(item.getContext()).getAppWidgetInfo(item.widgetId);
            if (info == null) {
                return null;
            }
            item.updateSizeFromInfo(info);
        }
        SizeSpec sizeSpec = item.sizeSpec;
        int height = item.heightPx != null ? item.heightPx : sizeSpec.sizeRange.getFirst();
        return new StackSpan(height, new Spec(new Limits(sizeSpec.sizeRange.getFirst(), sizeSpec.sizeRange.getLast())));
    }

    /** The stack's shared height: its first widget's; null for an empty stack. */
    public static StackSpan ofStack(WallpaperStore store, List<ResizableWidgetItem> items) {
        if (items == null || items.isEmpty()) {
            return null;
        }
        return ofItem(store, items.get(0));
    }
}
