package app.launcher;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * R8-merged touch listeners, by kind. Kind 1: a home tile's touch bounds (HomeTileViewHolder) hand
 * their touches to the tile's drag helper; the touch is not consumed, so the bounds' click still runs.
 */
public final class TouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object owner;

    public TouchListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (kind != 1) {
            throw new IllegalArgumentException("TouchListener kind " + kind);
        }
        ((GestureDetector) ((HomeTileViewHolder) owner).dragHelper.getValue()).onTouchEvent(event);
        return false;
    }
}
