package app.launcher;

import android.view.View;

/* Callback interface bound to a view */
public interface ViewCallback2 {

	void onDismiss();

	/**
	 * Receives the view this callback is attached to.
	 */
	void bindView(View view);

	void onReady();

}
