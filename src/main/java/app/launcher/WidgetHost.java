package app.launcher;

import androidx.lifecycle.LifecycleOwner;

import android.view.ViewGroup;

/**
 * A widget that can supply its info and its hosting view group.
 */
public interface WidgetHost extends LifecycleOwner {
	DialogContext getWidgetInfo();
	ViewGroup getHostView();

	/** The view group overlays are added to and taken out of: the hosting view. */
	default ViewGroup container() {
		return getHostView();
	}
}
