package app.launcher;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller for a layout manager; speed 1 moves at 100 ms per inch, any other value at the
 * platform's default speed.
 */
public final class ViewportSmoothScroller extends LinearSmoothScroller {
    public final LinearLayoutManager layoutManager;
    public final int speed;

    public ViewportSmoothScroller(LinearLayoutManager layoutManager, Context context, int speed) {
        super(context);
        this.layoutManager = layoutManager;
        this.speed = speed;
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        if (speed == 1) {
            return 100.0f / displayMetrics.densityDpi;
        }
        return super.calculateSpeedPerPixel(displayMetrics);
    }
}
