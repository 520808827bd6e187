package app.launcher;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's widget stack: the widgets it pages through, its height in pixels (the clock
 * area's when swapped with the clock, else 0 for its own height: its widgets' stored height) and whether it fills
 * the screen. Its tile is the widget stack's (view type 18, WidgetStackViewHolder), bound with the widgets' items
 * as TileMarginItem binds it.
 */
public final class WidgetStackHsi extends LayoutItem implements HomeHsi, SortableItem, ComparableItem {
    public final int height;
    public final List<WidgetRow> widgets;
    public final boolean fillScreen;

    public WidgetStackHsi(int height, List<WidgetRow> widgets, boolean fillScreen) {
        super(18);
        this.height = height;
        this.widgets = widgets;
        this.fillScreen = fillScreen;
    }

    @Override
    public void bind(ItemClickData holder) {
        // The stack's pages: the grouped feed's widget items of these rows, in the rows' order.
        List<ResizableWidgetItem> items = new ArrayList<>();
        FeedStore store = (FeedStore) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(FeedStore.class), null);
        for (WidgetRow widget : widgets) {
            for (ResizableWidgetItem item : store.groupedFeed.getPageItems()) {
                if (item.widgetId == widget.widgetId) items.add(item);
            }
        }
        if (!items.isEmpty()) {
            new TileMarginItem(0, items, false).bind(holder);
        }
        View view = holder.view;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Filling the screen wins; 0 takes the widgets' own height: the tallest stored height (dp, as the resize
        // slider sets it), wrap content when none is stored.
        int own = 0;
        for (WidgetRow widget : widgets) {
            own = Math.max(own, (int) (widget.height * view.getResources().getDisplayMetrics().density));
        }
        int wanted = fillScreen ? ViewGroup.LayoutParams.MATCH_PARENT
                : height > 0 ? height : own > 0 ? own : ViewGroup.LayoutParams.WRAP_CONTENT;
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
