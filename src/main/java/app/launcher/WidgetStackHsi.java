package app.launcher;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The home screen's widget stack: the widgets it pages through, its height in pixels (the clock
 * area's when swapped with the clock, else 0 for its own height) and whether it fills the screen.
 */
public final class WidgetStackHsi extends LayoutItem implements HomeHsi, SortableItem, ComparableItem {
    public final int height;
    public final List<WidgetRow> widgets;
    public final boolean fillScreen;

    public WidgetStackHsi(int height, List<WidgetRow> widgets, boolean fillScreen) {
        super(5);
        this.height = height;
        this.widgets = widgets;
        this.fillScreen = fillScreen;
    }

    @Override
    public void bind(ItemClickData holder) {
        View view = holder.view;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Filling the screen wins; 0 keeps the widget's own height (wrap content).
        int wanted = fillScreen ? ViewGroup.LayoutParams.MATCH_PARENT
                : height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT;
        if (params != null && params.height != wanted) {
            params.height = wanted;
            view.setLayoutParams(params);
        }
    }

    @Override
    public boolean contentsEqual(LayoutItem other) {
        if (!(other instanceof WidgetStackHsi)) return false;
        WidgetStackHsi stack = (WidgetStackHsi) other;
        return stack.height == height && stack.fillScreen == fillScreen && stack.widgets.equals(widgets);
    }

    @Override
    public int homeType() {
        return viewType;
    }

    @Override
    public int getSpanSize() {
        return 2;
    }

    @Override
    public int getPriority() {
        return 1;
    }

    @Override
    public int compareTo(Object other) {
        return Integer.compare(getPriority(), ((SortableItem) other).getPriority());
    }
}
