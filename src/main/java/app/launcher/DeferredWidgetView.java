/*
 * Placeholder widget view that draws a rounded deferred-state background and ignores every
 * RemoteViews update passed to it.
 */
package app.launcher;

import android.content.Context;
import android.widget.RemoteViews;

import dralalio.launcher.R;

public final class DeferredWidgetView extends AppWidgetBase {
    @Override
    public final void updateAppWidget(RemoteViews viewsHolder) {
    }

    public DeferredWidgetView(Context context) {
        super(context);
        // Clearing the will-not-draw flag keeps the view's own drawing enabled.
        setWillNotDraw(false);
        setBackgroundResource(R.drawable.box_rounded_widget_deferred);
    }
}
