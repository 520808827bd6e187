package app.launcher;

import android.content.Context;
import android.view.ViewConfiguration;

/**
 * The scrollbar's double-tap detector (GridCallback's `tapDetector`; ScrollbarView.onTouchEvent reads it): the last
 * down's time and place, the touch slop two downs must fall within, and the controller a double tap is handed to.
 */
public final class TapDetector {
    public final Object controller;
    public final float touchSlop;
    public long lastTapTime;
    public float lastTapX;
    public float lastTapY;

    public TapDetector(Context context, Object controller) {
        this.controller = controller;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }
}
