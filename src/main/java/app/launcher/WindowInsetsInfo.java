package app.launcher;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

/**
 * The room in a host's view (ActionContextBase.insets): the height the popup may use (the view's, else the
 * display's), the system bars' insets as margins, the bottom gesture area's height, the top cut-out/gesture
 * height the popup keeps clear of an anchor, and the display density.
 */
public final class WindowInsetsInfo implements InsetsState {
    public int gestureSurfaceHeight;
    public final Rect actionWidgetMargin = new Rect();
    public int contactHeight;
    public int contact;
    public float scale;

    public WindowInsetsInfo(View view) {
        measure(view);
    }

    /** Reads the view's size and window insets again. */
    public void measure(View view) {
        this.scale = view.getResources().getDisplayMetrics().density;
        int height = view.getHeight();
        this.gestureSurfaceHeight = height > 0 ? height : view.getResources().getDisplayMetrics().heightPixels;
        WindowInsets insets = view.getRootWindowInsets();
        if (insets != null) {
            this.actionWidgetMargin.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
            this.contactHeight = insets.getSystemGestureInsets().bottom;
            this.contact = insets.getSystemGestureInsets().top;
        } else {
            this.actionWidgetMargin.setEmpty();
            this.contactHeight = 0;
            this.contact = 0;
        }
    }
}
