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
}
