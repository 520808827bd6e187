package app.launcher;

import android.view.ViewGroup;

/**
 * A widget that can supply its info and its hosting view group.
 */
public interface WidgetHost extends WidgetBase {
	DialogContext getWidgetInfo();
	ViewGroup getHostView();
}
