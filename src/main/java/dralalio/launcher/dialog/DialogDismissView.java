/*
 * An invisible touch target that turns a tap into a click. It records where a press began and
 * cancels the pending click once the finger moves beyond the system touch slop on either axis. On
 * release it calls performClick if the click is still pending.
 */
package dralalio.launcher.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class DialogDismissView extends View {
    public final float touchSlop;
    public float downX, downY;
    public boolean clickPending;

    public DialogDismissView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(true);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                clickPending = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // With a slop of 24 and a press at x 100, a move to x 125 (a change of 25) cancels
                // the click, but a move to x 124 does not.
                if (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop)
                    clickPending = false;
                break;
            case MotionEvent.ACTION_UP:
                if (clickPending)
                    performClick();
                break;
        }
        // Returning true for every action keeps the rest of the gesture coming to this view.
        return true;
    }
}
