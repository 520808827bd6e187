/*
 * Offers static helpers, each of which forwards its call straight to the matching relative-margin
 * or layout-direction method on ViewGroup.MarginLayoutParams. The helpers add no checks or
 * branching of their own.
 */
package app.launcher;

import android.view.ViewGroup;

public abstract class MarginLayoutParamsCompat {

    public static boolean isMarginRelative(ViewGroup.MarginLayoutParams lp) {
        return lp.isMarginRelative();
    }

    public static int getMarginStart(ViewGroup.MarginLayoutParams lp) {
        return lp.getMarginStart();
    }

    public static void setLayoutDirection(ViewGroup.MarginLayoutParams lp, int layoutDirection) {
        lp.setLayoutDirection(layoutDirection);
    }

    public static void setMarginStart(ViewGroup.MarginLayoutParams lp, int marginStart) {
        lp.setMarginStart(marginStart);
    }

    public static int getMarginEnd(ViewGroup.MarginLayoutParams lp) {
        return lp.getMarginEnd();
    }

    public static int getLayoutDirection(ViewGroup.MarginLayoutParams p) {
        return p.getLayoutDirection();
    }

    /**
     * Recomputes the left and right margins from the start and end margins for the given
     * direction. Call it after changing start, end or direction.
     */
    public static void resolveLayoutDirection(ViewGroup.MarginLayoutParams p, int layoutDirection) {
        p.resolveLayoutDirection(layoutDirection);
    }

    public static void setMarginEnd(ViewGroup.MarginLayoutParams lp, int marginEnd) {
        lp.setMarginEnd(marginEnd);
    }
}  // end MarginLayoutParamsCompat
