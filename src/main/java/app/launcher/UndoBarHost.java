package app.launcher;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * The undo bar's host (UndoBarController): the activity's view the bar sits in. A drag on the bar moves it up and
 * down there (never above the top edge); once the hide animations end (LongPressRunnable 10) the bar is taken out.
 */
public final class UndoBarHost implements View.OnTouchListener {
    /** The host activity's view that holds the bar. */
    public final ViewGroup owner;
    /** The bar last touched, the one taken out when it is hidden. */
    public View bar;
    private float touchOffset;

    public UndoBarHost(WidgetHost host) {
        this.owner = host.getHostView();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.bar = view;
                this.touchOffset = event.getRawY() - view.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                view.setY(Math.max(0.0f, event.getRawY() - this.touchOffset));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return false;
        }
    }

    /** Takes the hidden bar out of the host's view. */
    public void removeBar() {
        View bar = this.bar;
        if (bar != null && bar.getParent() == this.owner) {
            this.owner.removeView(bar);
        }
        this.bar = null;
    }
}
