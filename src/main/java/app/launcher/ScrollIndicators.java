package app.launcher;

import android.view.View;

/**
 * Shows each scroll indicator only while the scrolling view can still move that way.
 */
public final class ScrollIndicators {
    private ScrollIndicators() {
    }

    public static void update(View view, View upIndicator, View downIndicator) {
        if (upIndicator != null) {
            upIndicator.setVisibility(view.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
        }
        if (downIndicator != null) {
            downIndicator.setVisibility(view.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
