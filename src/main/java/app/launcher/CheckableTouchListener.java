/*
 * Forwards touches to a gesture detector only while the touched view is checked.
 */
package app.launcher;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;

public final class CheckableTouchListener implements View.OnTouchListener {
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// The cast requires a Checkable view. Because && short-circuits, the detector sees no
		// events while the view is unchecked, and false is returned.
		return ((Checkable)view).isChecked() && this.detector.onTouchEvent(event);
	}
	
	public final GestureDetector detector;

	public CheckableTouchListener(GestureDetector detector) {
		this.detector = detector;
	}
}
