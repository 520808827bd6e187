/*
 * Reports whether a view lays out right to left, judged by its resolved layout direction.
 */
package app.launcher;

import android.view.View;

/**
 * Layout direction checks (AppCompat's ViewUtils.isLayoutRtl).
 */
public final class LayoutDirections {
    private LayoutDirections() {
    }

    public static boolean isRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
