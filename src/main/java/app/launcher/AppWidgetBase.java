package app.launcher;

import android.appwidget.AppWidgetHostView;
import android.content.Context;

/**
 * The launcher's view for a hosted app widget.
 */
public class AppWidgetBase extends AppWidgetHostView {
    public AppWidgetBase(Context context) {
        super(context);
    }

    /** The list holder this widget view is bound in (a widget page's holder), or null while unbound. */
    public ExtraMarker holder;

    /** The widget item this view was last bound to (WidgetPageViewHolder reuses the view while it shows the same item). */
    public ResizableWidgetItem widgetItemInfo;

    public ResizableWidgetItem getWidgetItemInfo() {
        return widgetItemInfo;
    }

    public void setWidgetItemInfo(ResizableWidgetItem item) {
        this.widgetItemInfo = item;
    }

    /** Records the holder that now shows this view (WallpaperOffsetController rebinds deferred views through it). */
    public void setWidgetContainer(ExtraMarker container) {
        this.holder = container;
    }

    /** Replaces the content with the host view's error view (a failed binder call while creating the view). */
    public void showErrorState() {
        removeAllViews();
        addView(getErrorView());
    }

    /** Called once the holder has bound the view: lays it out again at the holder's size. */
    public void onBindComplete() {
        requestLayout();
    }
}
