package app.launcher;

import androidx.lifecycle.LifecycleOwner;

import android.view.ViewGroup;

/**
 * A widget that can supply its info and its hosting view group.
 */
public interface WidgetHost extends LifecycleOwner {
	DialogContext getWidgetInfo();
	ViewGroup getHostView();
}
